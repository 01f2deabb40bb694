package com.renvalio.logging.performance.timer

interface Timer {

  /** Starts a timer with the passed [name]. */
  fun start(name: String)

  /** Stops the timer with the passed [name]. */
  fun stop(name: String)

  companion object {
    /**
     * A character delimiter for separating a trace name key from an optional key. Useful for
     * overwriting any existing active traces with the same name/trace key.
     */
    const val TIMER_DELIMITER = '$'

    // crossinline is needed because the lambdas are called from the object's methods, not directly
    // in this inline body.
    inline operator fun invoke(
      crossinline start: (String) -> Unit,
      crossinline stop: (String) -> Unit
    ): Timer {
      return object : Timer {
        override fun start(name: String) = start.invoke(name)
        override fun stop(name: String) = stop.invoke(name)
      }
    }
  }
}
