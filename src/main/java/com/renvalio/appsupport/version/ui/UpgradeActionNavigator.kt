/*
 * Sends the user from an upgrade screen either to the Play Store, through the injected dispatcher,
 * or to the configured website, in both cases starting from the activity passed in.
 */
package com.renvalio.appsupport.version.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.renvalio.configuration.DynamicConfig
import com.renvalio.dispatcher.PlayStoreDispatcher
import com.renvalio.logging.Logger
import javax.inject.Inject

private val className = UpgradeActionNavigator::class.java.simpleName

class UpgradeActionNavigator @Inject constructor(
    private val activity: Activity,
    private val dynamicConfig: DynamicConfig,
    private val playStoreDispatcher: PlayStoreDispatcher
) {
    init {
        // Logs the configured website once for each instance, at construction.
        Logger.d(className, "home ${dynamicConfig.websiteUrl}")
    }

    fun goToGooglePlay() {
        playStoreDispatcher.goToPlayStore(activity)
    }

    fun goToWebsite() {
        // buildUpon keeps the path and any query already in websiteUrl and appends the three utm
        // parameters after them.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(dynamicConfig.websiteUrl)
                .buildUpon()
                .appendQueryParameter("utm_medium", "internal")
                .appendQueryParameter("utm_source", "android_app")
                .appendQueryParameter("utm_campaign", "forced_upgrade")
                .build()
        )
        activity.startActivity(intent)
    }
}
