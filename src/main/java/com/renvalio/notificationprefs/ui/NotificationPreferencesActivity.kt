/*
 * Sets the toolbar up as the action bar with an up arrow and places the preferences fragment in
 * its container.
 */
package com.renvalio.notificationprefs.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renvalio.notificationprefs.R

/**
 * The screen the notification preferences route (dispatcher://notification-preferences) opens.
 */
class NotificationPreferencesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_preferences)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_notification_preferences, NotificationPreferencesFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen and returns to whatever opened it.
        finish()
        return true
    }
}
