package com.renvalio.analytics.trackers

import com.renvalio.analytics.base.Tracker
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.Logger

/**
 * Writes each event to logcat, when event logging is switched on in the debug screen.
 */
class LoggerEventTracker : Tracker {

    override fun track(event: TrackingEvent) {
        Logger.d(TAG, event.toString())
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
