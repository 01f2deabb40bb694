package com.renvalio.utilities.time

import android.os.SystemClock

/**
 * The clocks the app reads, so tests can fix them.
 */
open class TimeProvider {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    open fun uptimeMillis(): Long = SystemClock.uptimeMillis()
}
