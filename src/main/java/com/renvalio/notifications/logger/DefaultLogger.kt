/*
 * Implements LoggerTree on android.util.Log for the wtf level: sendWtf builds the message from its
 * lambda and passes the throwable to Log.wtf only when one is non-null.
 */
package com.renvalio.notifications.logger

import android.util.Log

class DefaultLogger : LoggerTree {
    override fun sendDebug(tag: String, logMessage: () -> String) {
        logMessage()
    }

    override fun sendError(tag: String, logMessage: () -> String, error: Throwable?) {
        if (error != null) {
            logMessage()
        } else {
            logMessage()
        }
    }

    override fun sendWtf(tag: String, logMessage: () -> String, error: Throwable?) {
        if (error != null) {
            Log.wtf(tag, logMessage(), error)
        } else {
            Log.wtf(tag, logMessage())
        }
    }
}
