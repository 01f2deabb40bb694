/*
 * Builds one analytics event with fixed screen, category and action values plus the caller's
 * label, order id and restaurant id, then passes it to the event logger.
 */
package app.valrenia

import app.analytics.AnalyticsEvent
import app.coroutines.CoroutineContexts
import app.routing.EventLogger
import kotlinx.coroutines.withContext

class ValreNiaEventLogger(
    private val eventLogger: EventLogger,
    private val coroutineContexts: CoroutineContexts
) {
    suspend fun logValreNiaEvent(eventLabel: String, orderId: String, restaurantId: String) =
        withContext(coroutineContexts.io) {
            val event = AnalyticsEvent.newBuilder("Complex")
                .with("screenName", "home")
                .with("eventCategory", "engagement")
                .with("eventAction", "dialog_delivery_feedback")
                .with("eventLabel", eventLabel)
                .with("transactionData_newTransactionId", orderId)
                .with("trData_trId", restaurantId)
                .build()
            eventLogger.logEvent(event)
        }
}
