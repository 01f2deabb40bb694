package com.renvalio.analytics.trackers

import com.renvalio.analytics.base.Tracker
import com.renvalio.analytics.events.TrackingEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every event that would go to Firebase, so tests and the debug screen can read them back.
 */
class MockFirebaseTracker : Tracker {

    val trackedEvents: MutableList<TrackingEvent> = CopyOnWriteArrayList()

    override fun track(event: TrackingEvent) {
        trackedEvents.add(event)
    }
}
