package com.renvalio.checkout.ui.nativepay.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.nativepay.di.DaggerNativePayActivityComponent
import com.renvalio.checkout.ui.nativepay.di.NativePayActivityComponent
import com.renvalio.di.AppComponent

/**
 * Hosts the pay form. The component is built from this activity and the app-wide component, and
 * the fragment builds its own graph on top of it.
 */
class NativePayActivity : AppCompatActivity() {

    lateinit var nativePayComponent: NativePayActivityComponent

    private fun injectDependencies() {
        if (!::nativePayComponent.isInitialized) {
            nativePayComponent = DaggerNativePayActivityComponent.builder()
                .activity(this)
                .appComponent(AppComponent.getInstance())
                .build()
        }
        nativePayComponent.inject(this)
    }

    // Google Pay and login results come back to the activity; the pay form handles them.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.fragment_native_pay)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()

        super.onCreate(savedInstanceState)

        // Payment details stay out of screenshots and the recent-apps list.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_native_pay)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active)
            setTitle(R.string.native_pay_screen_title)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
