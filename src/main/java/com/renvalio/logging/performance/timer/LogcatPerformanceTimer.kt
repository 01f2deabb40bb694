/*
 * Times each named span and writes its duration only to Logcat.
 */
package com.renvalio.logging.performance.timer

import android.os.SystemClock
import android.util.Log

class LogcatPerformanceTimer : Timer {

  private val startTimes = mutableMapOf<String, Long>()

  override fun start(name: String) {
    Log.d(TAG, "start() $name")
    startTimes[name] = SystemClock.elapsedRealtime()
  }

  override fun stop(name: String) {
    Log.d(TAG, "stop() $name")
    // A prior start for this name is required, otherwise !! throws. For example, a start at 1000
    // ms and a stop at 1250 ms logs 250ms.
    val startTime = startTimes.remove(name)!!
    val responseTimeMs = SystemClock.elapsedRealtime() - startTime
    Log.d(TAG, "Logging TraceMetric - $name: ${responseTimeMs}ms")
  }

  companion object {
    private const val TAG = "LogcatPerformanceLogger"
  }
}
