/*
 * Sends crash reports to Firebase Crashlytics and Kirk, and construction replaces the default
 * uncaught-exception handler. On a crash that handler sets this instance's session id as the
 * Crashlytics user id, logs the throwable through Kirk, marks the crash in preferences, then hands
 * off to the earlier handler. Breadcrumbs and exception messages both become Crashlytics log lines
 * of the form "tag: content".
 */
package com.renvalio.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.ExceptionLog
import java.util.UUID

class ProductionCrashLogger(private val kirk: Kirk, private val preferences: RenvaLioPreferences) : CrashLogger {

    private val sessionId = UUID.randomUUID().toString()

    /**
     * Property initializers run before init, so this captures the earlier handler before it is
     * replaced; without it the chain would be lost.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    private val crashlytics = FirebaseCrashlytics.getInstance()

    init {
        Logger.d("CrashLogger", "[NEW SESSION] %s", sessionId)
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            crashlytics.setUserId(sessionId)
            kirk.logException(ExceptionLog(throwable))
            preferences.updateCrashHappened(true)
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    private fun logTagged(tag: String, content: String?) {
        crashlytics.log("$tag: $content")
    }

    override fun logBreadcrumb(content: String?) {
        logBreadcrumb("", content)
    }

    override fun logBreadcrumb(tag: String, content: String?) {
        logTagged(tag, content)
    }

    override fun logException(content: String?) {
        logException("", content)
    }

    override fun logException(tag: String, content: String?) {
        logTagged(tag, content)
    }

    override fun logHandledException(exception: Throwable?) {
        // Log in Firebase Crashlytics
        crashlytics.recordException(exception!!)
        // Log the handled exception through Kirk
        kirk.logHandledException(ExceptionLog(exception))
    }
}
