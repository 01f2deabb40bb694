/*
 * Tells the user their Android version is not supported, with a message that names the configured
 * website and a button that calls UpgradeActionNavigator.goToWebsite. onCreate builds an
 * AppSupportComponent from this activity and the app-wide AppComponent and injects both fields
 * before anything reads them. The companion's invoke returns the Intent that starts the screen.
 */
package com.renvalio.appsupport.version.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.appsupport.version.R
import com.renvalio.appsupport.version.di.DaggerAppSupportComponent
import com.renvalio.configuration.DynamicConfig
import com.renvalio.di.AppComponent
import javax.inject.Inject

/**
 * Shown when the device's Android version is older than the app supports. Ordering goes on on the
 * website.
 */
class UnsupportedAndroidVersionActivity : AppCompatActivity() {

    @Inject
    lateinit var dynamicConfig: DynamicConfig

    @Inject
    lateinit var upgradeActionNavigator: UpgradeActionNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first: dynamicConfig and upgradeActionNavigator are lateinit, and
        // reading either below before this would throw.
        DaggerAppSupportComponent.builder()
            .activity(this)
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsupported_android_version)
        // A null websiteUrl becomes an empty string, so the message is still formatted, just
        // without an address.
        findViewById<TextView>(R.id.text_unsupported_message).text =
            getString(R.string.app_support_unsupported_android_message, dynamicConfig.websiteUrl.orEmpty())
        findViewById<Button>(R.id.button_go_to_website).setOnClickListener {
            upgradeActionNavigator.goToWebsite()
        }
    }

    companion object {
        /**
         * The intent that opens this screen, as in UnsupportedAndroidVersionActivity(context).
         */
        operator fun invoke(context: Context): Intent = Intent(context, UnsupportedAndroidVersionActivity::class.java)
    }
}
