package com.renvalio.authorization.api.ravelin

import android.app.Application
import android.content.Context
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.utilities.ConnectivityChecker
import java.util.UUID

/**
 * Used while the RAVELIN flag is on: one device id per installation, made on first use and kept
 * in the app's own preferences. A failure to read or write it is logged and no id is sent.
 */
class RavelinIdProviderProd(
    application: Application,
    performanceLogger: PerformanceLogger,
    private val crashLogger: CrashLogger,
    connectivityChecker: ConnectivityChecker
) : RavelinIdProvider {

    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val deviceId: String?
        get() = try {
            preferences.getString(KEY_DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also {
                    preferences.edit().putString(KEY_DEVICE_ID, it).apply()
                }
        } catch (e: Exception) {
            crashLogger.logHandledException(e)
            null
        }

    private companion object {
        const val PREFERENCES_NAME = "ravelin"
        const val KEY_DEVICE_ID = "device_id"
    }
}
