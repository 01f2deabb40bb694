package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class SettingsDispatcher @Inject constructor() : Dispatcher.Settings {
    override fun goToSettingsScreen(context: Context) {
        val intent = createSettingsScreenIntent(context)
        context.startActivity(intent)
    }

    override fun createSettingsScreenIntent(context: Context): Intent {
        val url = Uri.Builder()
            .scheme("dispatcher")
            .authority("settings")

        return Intent(Intent.ACTION_VIEW, url.build()).apply {
            // Only SINGLE_TOP is set, so an existing settings screen is reused only when it is
            // already on top. Nothing above it is cleared.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }
    }
}
