package com.renvalio.analytics.base

import com.renvalio.analytics.events.TrackingEvent

/**
 * Receives every event that Analytics logs.
 */
interface Tracker {
    fun track(event: TrackingEvent)
}
