/*
 * Hosts the native checkout screen. It builds a Dagger component from itself and the shared
 * AppComponent, injects itself, marks the window secure and sets up the toolbar. It also forwards
 * activity results to the checkout form fragment. Injection must happen first in onCreate.
 */
package com.renvalio.checkout.ui.nativecheckout

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.nativecheckout.di.DaggerNativeCheckoutActivityComponent
import com.renvalio.checkout.ui.nativecheckout.di.NativeCheckoutActivityComponent
import com.renvalio.di.AppComponent

internal class NativeCheckoutActivity : AppCompatActivity() {

    lateinit var nativeCheckoutComponent: NativeCheckoutActivityComponent

    /**
     * Builds the component only on the first call for this instance. Later calls reuse it and only
     * repeat the injection.
     */
    private fun injectDependencies() {
        if (!::nativeCheckoutComponent.isInitialized) {
            nativeCheckoutComponent = DaggerNativeCheckoutActivityComponent.builder()
                .activity(this)
                .appComponent(AppComponent.instance)
                .build()
        }
        nativeCheckoutComponent.inject(this)
    }

    // Passes the result on to the checkout form fragment explicitly.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_checkout_form)
        // The form fragment must be attached under fragment_checkout_form. If it is absent, the
        // non-null assertion throws.
        fragment!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the component already exists when fragments are restored
        // inside super.onCreate.
        injectDependencies()

        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_native_checkout)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val actionBar = supportActionBar
        actionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active)
            setTitle(R.string.checkout_screen_title_checkout)
            subtitle = getString(R.string.checkout_screen_subtitle_delivery)
        }
    }
}
