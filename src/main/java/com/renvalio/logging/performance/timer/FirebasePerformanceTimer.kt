/*
 * Keeps each running Firebase trace in a map under its trimmed name until stop removes the trace
 * and stops it.
 */
package com.renvalio.logging.performance.timer

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.renvalio.logging.performance.timer.Timer.Companion.TIMER_DELIMITER

class FirebasePerformanceTimer : Timer {

  private val traces = mutableMapOf<String, Trace>()

  override fun start(name: String) {
    // Cuts off the text after the last '$' but keeps the '$' itself: "load$7" and "load$8" both
    // report as the trace "load$", yet they stay separate map keys.
    val traceName = name.trim()
      .replaceAfterLast(delimiter = TIMER_DELIMITER, replacement = "")
    traces[name.trim()] = FirebasePerformance.getInstance().newTrace(traceName).apply { start() }
  }

  override fun stop(name: String) {
    // Stopping a name with no running trace does nothing.
    traces.remove(name.trim())?.stop()
  }
}
