package com.renvalio.location.validation

import com.renvalio.analytics.events.TrackingEvent

/**
 * Builds the event sent when a UK location fails validation: the action and extra go under the
 * given keys, the extra carrying what was typed.
 */
class UkLocationInputEventFactory(
    private val actionKey: String,
    private val extraKey: String,
    private val action: String,
    private val extra: String
) {

    fun createInvalidLocationEvent(location: String): TrackingEvent =
        TrackingEvent.builder()
            .setType(EVENT_TYPE)
            .addData(actionKey, action)
            .addData(extraKey, "$extra - $location")
            .build()

    private companion object {
        const val EVENT_TYPE = "Event"
    }
}
