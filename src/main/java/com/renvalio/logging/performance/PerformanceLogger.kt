package com.renvalio.logging.performance

import com.renvalio.logging.performance.timer.Timer

/**
 * Entry point for logging performance traces to a collection of downstream implementations of [Timer].
 *
 * @param timers list of the timers to log the events to.
 */
class PerformanceLogger(
  private val timers: List<Timer>
) {

  /**
   * Starts a timer with the passed [name] by calling [Timer.start] on the underlying debugging
   * implementations.
   */
  fun startTimer(name: String) = timers.forEach { it.start(name) }

  /**
   * Stops the timer with the passed [name] by calling [Timer.stop] on the underlying debugging
   * implementations.
   */
  fun stopTimer(name: String) = timers.forEach { it.stop(name) }
}

/**
 * Shorthand for starting and stopping a timer wrapping a given [block].
 */
inline fun PerformanceLogger.measure(name: String, block: () -> Unit) {
  // Each timer starts, in list order, before block runs. If block throws, stopTimer is skipped and
  // every timer keeps its entry for this name.
  startTimer(name)
  block()
  stopTimer(name)
}
