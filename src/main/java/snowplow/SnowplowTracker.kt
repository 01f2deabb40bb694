/*
 * Sends analytics events to a tracker that is fetched lazily from the factory. track runs one
 * Result chain: it maps the event, appends the global contexts, appends a core-team producer
 * context, then rejects the event if two entities share a schema. Any exception along the way
 * turns the chain into a failure, which is logged as a warning, and nothing is sent. The
 * screen-view and self-describing paths skip mapping and the migration flag and check only
 * isEnabled.
 */
package snowplow

import analytics.entities.SnowplowContextFactory
import com.renvalio.analytics.snowplowtracker.entity.Producer
import encoding.PayloadBuilder
import events.AnalyticsEvent
import logging.logDebug
import logging.logError
import logging.logWarning
import producer.ProducerContextFactory
import producer.ProducerType
import producer.SnowplowEntity
import java.util.UUID

class SnowplowTracker(
  private val snowplowFactory: SnowplowTrackerFactory,
  private val isEnabled: () -> Boolean,
  private val isMigrationSnowPlowTrackingEnabled: () -> Boolean,
  private val globalContextsProvider: SnowplowContextFactory
) : SnowplowEventTracker, () -> String {

    override fun track(trackingEvent: AnalyticsEvent) {
        if (!isEnabled()) {
            logDebug { "Snowplow tracking is disabled" }
            return
        }

        // Both flags are read on every call, so changing them takes effect without rebuilding the
        // tracker.
        if(!isMigrationSnowPlowTrackingEnabled()) {
            logDebug { "Migration Snowplow tracking is disabled: won't rack screen or structured events" }
            return
        }

        // A mapper exception is logged here and again by the final onFailure. A null result (an
        // unknown type) is turned into an IllegalStateException so that no contexts are added.
        runCatching { trackingEvent.toSnowplowEvent() }
            .onFailure { logWarning(it) { "Mapping ${trackingEvent.type}: ${trackingEvent.data}" } }
            .mapCatching { it ?: logError { "can't map ${trackingEvent.type} to a snowplow event" }
                .let { throw IllegalStateException("can't map ${trackingEvent.type} to a snowplow event") }
            }
            .onSuccess { logDebug { "successfully mapped event type ${trackingEvent.type}" } }
            .mapCatching {
                globalContextsProvider.buildContexts().let { contexts ->
                    logDebug { "Adding global contexts: $contexts" }
                    // Global contexts go in before the producer context, so the producer context
                    // is appended last.
                    it.b().addAll(contexts)
                }
                it
            }
            .mapCatching {
                // A fresh producer entity is built for each event, and its data is encoded into a
                // field map paired with its schema.
                val produiderContext: SnowplowEntity<Producer> = ProducerContextFactory(ProducerType.CoreTeam)
                val fields = PayloadBuilder()
                    .apply { encodeSerializableValue(Producer.serializer(), produiderContext.data) }
                    .toMap()
                val producerContextJson = xm0.b_2(produiderContext.schema, fields)

                logDebug { "Adding core-team producer context: $producerContextJson" }
                it.b().add(producerContextJson)

                it
            }
            .mapCatching { event ->
                // Check for duplicate entities
                val entityNames = event.b().map { it.a()["schema"] as String }

                val duplicates = hashSetOf<String>()
                val uniqueSet = hashSetOf<String>()
                // HashSet.add returns false on a repeat, so schemas [A, B, A] give duplicates {A}.
                // A global context that uses the producer's schema would block every event.
                entityNames.forEach { item -> if (!uniqueSet.add(item)) { duplicates.add(item) } }

                if (duplicates.isNotEmpty()) {
                    logError { "There are duplicate entities in the event: $duplicates" }
                    throw IllegalStateException("There are duplicate entities in the event: $duplicates")
                } else {
                    event
                }
            }
            .onFailure { logWarning(it) { "Failed to track event: ${trackingEvent.type}" } }
            .onSuccess { getTracker()?.a(it) }
    }

    override fun trackScreenView(screen: String?, viewID: String?) {
        if (!isEnabled()) return

        if (screen == null) return

        if (viewID == null) return

        // viewID must be a valid UUID string; otherwise UUID.fromString throws
        // IllegalArgumentException, which nothing here catches.
        um0.h_2(screen, UUID.fromString(viewID))
            .run {
                getTracker()?.a(this)
            }
    }

    override fun trackSelfDescribingEvent(
        json: xm0.b_2,
        contexts: List<xm0.b_2>
    ) {
        if (!isEnabled()) return

        um0.i_2(json)
            .f(contexts)
            .run {
                getTracker()?.a(this)
            }
    }

    private val trackerName: () -> String = { "SnowplowTracker" }

    /**
     * The factory is called once, on first use, and a null result is cached as well, so it is
     * never retried.
     */
    private val trackerLazy: rm0.a_2? by lazy { snowplowFactory.getOrCreateTracker() }

    private fun getTracker(): rm0.a_2? = trackerLazy

    /**
     * Lets the instance be used as a () -> String that returns the tracker name.
     */
    override fun invoke(): String = trackerName()

  override fun getId(): String {
    return "SnowplowTracker"
  }
}
