/*
 * Holds analytics events in a state flow until tracking is enabled, then passes them to Analytics.
 * addEvent appends to the buffer, and initialize must be called to start a collector on the IO
 * dispatcher. That collector combines the tracking flag with the buffer and tries a flush on each
 * emission, so events added while tracking is off stay queued.
 */
package app.analytics.buffer

import app.analytics.AnalyticsEvent
import app.coroutines.CoroutineContexts
import app.flow.combineStates
import app.routing.Analytics
import app.routing.TrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AnalyticsEventBuffer(
    private val coroutineScope: CoroutineScope,
    private val dispatchers: CoroutineContexts,
    private val optionalTrackingManager: TrackingManager,
    private val analytics: Analytics,
) {
    private val bufferState = MutableStateFlow<List<AnalyticsEvent>>(emptyList())

    fun addEvent(event: AnalyticsEvent) {
        // update retries the lambda if another thread changed the list first, so concurrent adds
        // are not lost.
        bufferState.update { it + listOf(event) }
    }

    fun initialize() {
        coroutineScope.launch(dispatchers.io()) {
            combineStates(optionalTrackingManager.trackingEnabled(), bufferState) { isTrackingEnabled, list ->
                CombinedFlow(isTrackingEnabled, list)
            }
                .collect { flushBuffer(it) }
        }
    }

    private fun flushBuffer(it: CombinedFlow) {
        val (isTrackingEnabled, buffer) = it
        // The events stay in the buffer and are sent on a later emission once tracking turns on.
        if (!isTrackingEnabled) {
            return
        }
        buffer.forEach { analytics.trackEvent(event = it) }
        // Drops only as many events as were just sent, so any added during sending stay queued.
        // For example, if 3 were sent while a 4th arrived, 1 remains.
        bufferState.update { current -> current.drop(buffer.size) }
    }

    private data class CombinedFlow(
        val isTrackingEnabled: Boolean,
        val buffer: List<AnalyticsEvent>,
    )
}
