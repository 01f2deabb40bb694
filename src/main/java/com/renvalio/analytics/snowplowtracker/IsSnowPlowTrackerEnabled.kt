package com.renvalio.analytics.snowplowtracker

/**
 * @param flag implementation returns true when snow plow tracking should be enabled
 */
class IsSnowPlowTrackerEnabled(private val flag: () -> Boolean) {

    /**
     * The flag is evaluated on every call and never cached.
     */
    operator fun invoke() = flag()
}
