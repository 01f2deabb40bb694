/*
 * Starts and stops named performance timers that measure loading of the menu API and of the
 * manifest, one pair for each menu id. A timer is matched by its name, so a stop call must use the
 * same menu id as its start.
 */
package com.renvalio.menu.ui.util

import com.renvalio.logging.performance.PerformanceLogger
import javax.inject.Inject

class TimerWrapper @Inject constructor(private val performanceLogger: PerformanceLogger) {
    /**
     * Joins the name and the id with a literal '$'. For example, "Global Menu API Loading" and 42
     * give "Global Menu API Loading$42".
     */
    private fun formatTimerName(timerName: String, menuId: Long): String =
        "$timerName$$menuId"

    fun startApiLoadTimer(menuId: Long) {
        val apiLoadTimer = formatTimerName("Global Menu API Loading", menuId)
        performanceLogger.startTimer(apiLoadTimer)
    }

    fun startManifestLoadTimer(menuId: Long) {
        val manifestLoadTimer = formatTimerName("Global Menu Manifest Loading", menuId)
        performanceLogger.startTimer(manifestLoadTimer)
    }

    fun stopApiLoadTimer(menuId: Long) {
        val apiLoadTimer = formatTimerName("Global Menu API Loading", menuId)
        performanceLogger.stopTimer(apiLoadTimer)
    }

    fun stopManifestLoadTimer(menuId: Long) {
        val manifestLoadTimer = formatTimerName("Global Menu Manifest Loading", menuId)
        performanceLogger.stopTimer(manifestLoadTimer)
    }
}
