/*
 * Sends one analytics event for the delivery feedback dialog. Building the event and calling
 * logEvent both run on the io context from CoroutineContexts, not on the caller's dispatcher.
 */
package com.renvalio.home.valrenia.model

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.coroutines.CoroutineContexts
import kotlinx.coroutines.withContext

class ValreNiaEventLogger(
    private val eventLogger: EventLogger,
    private val coroutineContexts: CoroutineContexts
) {
    /**
     * Suspends until logEvent returns. A caller that must not wait launches it in a coroutine, as
     * ValreNiaViewModel.log does.
     */
    suspend fun logValreNiaEvent(eventLabel: String, orderId: String, restaurantId: String) =
        withContext(coroutineContexts.io) {
            // Only eventLabel, orderId and restaurantId vary; screen, category and action are
            // fixed for this dialog.
            val event = TrackingEvent.builder()
                .setType("Complex")
                .addData("screenName", "home")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "dialog_delivery_feedback")
                .addData("eventLabel", eventLabel)
                .addData("transactionData_newTransactionId", orderId)
                .addData("trData_trId", restaurantId)
                .build()
            eventLogger.logEvent(event)
        }
}
