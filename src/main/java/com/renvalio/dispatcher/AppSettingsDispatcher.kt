package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import javax.inject.Inject

/**
 * Opens the system settings page of this app, where the user manages its permissions and
 * notifications.
 */
class AppSettingsDispatcher @Inject constructor() : Dispatcher.AppSettings {

    override fun createAppSettingsScreenIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun goToAppSettingsScreen(context: Context) {
        context.startActivity(createAppSettingsScreenIntent(context))
    }
}
