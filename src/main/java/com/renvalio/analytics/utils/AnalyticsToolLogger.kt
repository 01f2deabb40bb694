package com.renvalio.analytics.utils

import com.renvalio.logging.Logger as AppLogger

/**
 * Logs to logcat under the name of one analytics tool.
 */
class AnalyticsToolLogger(private val toolName: String) : Logger {

    override fun logE(message: String) {
        AppLogger.e(toolName, message)
    }

    fun logD(message: String) {
        AppLogger.d(toolName, message)
    }
}
