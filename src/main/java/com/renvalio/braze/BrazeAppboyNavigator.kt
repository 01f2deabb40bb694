package com.renvalio.braze

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appboy.IAppboyNavigator
import com.renvalio.logging.CrashLogger

/**
 * Opens the links of Braze messages and cards as the app's own deep links. A link nothing can open
 * is reported and ignored.
 */
class BrazeAppboyNavigator(private val crashLogger: CrashLogger) : IAppboyNavigator {

    override fun gotoUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            crashLogger.logHandledException(exception)
        }
    }
}
