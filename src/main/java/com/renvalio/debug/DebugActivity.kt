/*
 * Shows the debug settings fragment full-screen in a plain activity.
 */
package com.renvalio.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the debug settings; reached through Dispatcher.Debug (dispatcher://debug).
 */
class DebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DebugFragment())
                .commit()
        }
    }
}
