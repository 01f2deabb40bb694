package com.renvalio.analytics.base

import com.renvalio.analytics.events.TrackingEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The trackers events are sent to, in the order they subscribed.
 */
class TrackerSet {

    private val trackers = CopyOnWriteArrayList<Tracker>()

    fun subscribe(tracker: Tracker) {
        trackers.add(tracker)
    }

    /**
     * Removes every tracker of [trackerClass].
     */
    fun unsubscribe(trackerClass: Class<out Tracker>) {
        trackers.removeAll { trackerClass.isInstance(it) }
    }

    fun clear() {
        trackers.clear()
    }

    fun track(event: TrackingEvent) {
        trackers.forEach { it.track(event) }
    }
}
