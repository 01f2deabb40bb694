/*
 * Lets a class log under its own tag, prefixed with "NotificationsModule.", through the top-level
 * logging functions.
 */
package com.renvalio.notifications.logger

interface Logger {
    val tag: String
    fun <T> T.logDebug(logMessage: (T) -> String): T = this.logDebug("NotificationsModule.$tag", logMessage)
    fun <T> T.logWtf(error: Throwable? = null, logMessage: () -> String): T =
        this.logWtf("NotificationsModule.$tag", logMessage, error)
}
