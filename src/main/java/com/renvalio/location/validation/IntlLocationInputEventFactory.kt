package com.renvalio.location.validation

import com.renvalio.analytics.events.TrackingEvent

/**
 * Builds the event sent when a location outside the UK fails validation; the extra names the
 * error.
 */
class IntlLocationInputEventFactory(
    private val actionKey: String,
    private val extraKey: String,
    private val action: String,
    private val extra: String
) {

    fun createInvalidLocationEvent(): TrackingEvent =
        TrackingEvent.builder()
            .setType(EVENT_TYPE)
            .addData(actionKey, action)
            .addData(extraKey, extra)
            .build()

    private companion object {
        const val EVENT_TYPE = "Event"
    }
}
