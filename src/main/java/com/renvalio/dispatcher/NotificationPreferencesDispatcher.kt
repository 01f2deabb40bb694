package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class NotificationPreferencesDispatcher @Inject constructor() :
    Dispatcher.NotificationPreferences {

    override fun createNotificationPreferencesScreenIntent(context: Context): Intent {
        val uri = Uri.Builder()
            .scheme("dispatcher")
            .authority("notification-preferences")
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)

        with(intent) {
            // SINGLE_TOP alone reuses the screen only when it is already on top; otherwise, in
            // standard launch mode, a new instance is started.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }

        return intent
    }

    override fun goToNotificationPreferencesScreen(context: Context) {
        context.startActivity(createNotificationPreferencesScreenIntent(context))
    }
}
