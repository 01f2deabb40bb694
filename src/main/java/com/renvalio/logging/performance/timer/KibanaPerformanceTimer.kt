/*
 * Measures the time between start and stop for each name and sends it to Kirk as a CaptainsLog
 * with module, message and response time fields.
 */
package com.renvalio.logging.performance.timer

import android.os.SystemClock
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import com.renvalio.logging.Logger

class KibanaPerformanceTimer(private val kirk: Kirk) : Timer {

  private val startTimes = mutableMapOf<String, Long>()

  override fun start(name: String) {
    Logger.d(TAG, "start() $name")
    // Starting the same name again replaces its start time, so only the latest start counts.
    startTimes[name] = SystemClock.elapsedRealtime()
  }

  override fun stop(name: String) {
    Logger.d(TAG, "stop() $name")
    // A stop with no pending start is still written to the debug log but sends nothing to Kirk.
    startTimes.remove(name)?.let { startTime ->

      val responseTimeMs = SystemClock.elapsedRealtime() - startTime

      val captainsLog = CaptainsLog().apply {
        fields["Module"] = "Performance"
        fields["Message"] = name
        fields["ResponseTime"] = responseTimeMs
      }

      kirk.log(captainsLog)
      Logger.d(TAG, "Logging TraceMetric - $name: ${responseTimeMs}ms")
    }
  }

  companion object {
    private const val TAG = "KibanaPerformanceLogger"
  }
}
