package com.renvalio.location.validation

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent

/**
 * Checks the location box's text before a search. A validator built without an event logger
 * tracks nothing.
 */
abstract class LocationValidator(private val eventLogger: EventLogger? = null) {

    abstract fun validate(location: String): ValidationResult

    protected fun logEvent(event: TrackingEvent) {
        eventLogger?.logEvent(event)
    }
}
