/*
 * Routes analytics event maps to a Snowplow tracker, and the "eventName" entry of the map picks
 * the handling. Both public entry points check the enablement flag first and do nothing, or return
 * null, when it is off. A screen view map goes through a parser that yields an event and a
 * timestamp. An unstructured map needs a String "schema" and is sent as self-describing JSON with
 * its parsed contexts. Maps that cannot be routed or parsed are reported to the crash logger as
 * handled exceptions instead of being thrown.
 */
package com.renvalio.analytics.analyticstools

import com.renvalio.analytics.base.SnowPlowAnalyticsTagTool
import com.renvalio.analytics.snowplowtracker.IsSnowPlowTrackerEnabled
import com.renvalio.analytics.snowplowtracker.SnowPlowContextGenerator
import com.renvalio.analytics.snowplowtracker.SnowPlowScreenViewEventParser
import com.renvalio.analytics.snowplowtracker.SnowPlowTracker
import com.renvalio.analytics.snowplowtracker.SnowPlowUnstructuredEventParser
import com.renvalio.logging.CrashLogger
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import javax.inject.Inject

class SnowPlowAnalyticsTool @Inject constructor(
    private val isSnowPlowTrackerEnabled: IsSnowPlowTrackerEnabled,
    private val snowPlowTracker: SnowPlowTracker,
    private val crashLogger: CrashLogger,
    private val screenViewEventParser: SnowPlowScreenViewEventParser,
    private val unstructuredEventParser: SnowPlowUnstructuredEventParser,
    private val contextGenerator: SnowPlowContextGenerator
) : SnowPlowAnalyticsTagTool {

    override val analyticsToolName: String = TOOL_NAME

    override fun logEvent(name: String, map: Map<String, Any>) {
        if (isSnowPlowTrackerEnabled.invoke()) {
            // Only map["eventName"] decides the route, and the name parameter is ignored; a
            // missing key falls into the else branch and is logged.
            when (map["eventName"]) {
                SCREEN_VIEW_EVENT_NAME -> handleScreenViewEvent(map)
                UNSTRUCTURED_EVENT_NAME -> handleUnstructuredEvent(map)
                else -> crashLogger.logHandledException(
                    Exception("Snowplow: Tried to track event name: ${map["eventName"]} but it isn't supported, input map: $map")
                )
            }
        }
    }

    /**
     * A context string comes back only for "generateContext" maps. Any other map is tracked as an
     * ordinary event and yields null; for example, "trackScreenViewEvent" tracks a screen view and
     * returns null.
     */
    override fun generateContextMaybe(name: String, map: Map<String, Any>): String? {
        return if (isSnowPlowTrackerEnabled.invoke()) {
            if (map["eventName"] == GENERATE_CONTEXT) {
                contextGenerator.generateContextMaybe(map.toMutableMap())
            }
            else {
                logEvent(name, map)
                null
            }
        }
        else null
    }

    private fun handleScreenViewEvent(map: Map<String, Any>) {
        val (screenViewEvent, timestamp) = screenViewEventParser.screenViewEvent(map)
        // A null event means the parser could not build one from the map, and then the timestamp
        // is discarded.
        if (screenViewEvent != null) {
            snowPlowTracker.trackScreenViewEvent(screenViewEvent, timestamp)
        } else {
            crashLogger.logHandledException(Exception("Snowplow: Couldn't track screen view event, input map: $map"))
        }
    }

    private fun handleUnstructuredEvent(map: Map<String, Any>) {
        val schema = map["schema"]
        // A missing or non-String schema drops the whole event, because the outer
        // SelfDescribingJson is built from it.
        if (schema is String) {
            val events = unstructuredEventParser.eventsMap(map)
            val contexts = unstructuredEventParser.contexts(map).map {
                SelfDescribingJson(it.first, it.second)
            }
            val json = SelfDescribingJson(schema, events)
            snowPlowTracker.trackUnstructuredEvent(json, contexts)
        } else {
            crashLogger.logHandledException(Exception("Snowplow: Couldn't track unstructured event, input map: $map"))
        }
    }

    companion object {
        const val TOOL_NAME = "Snowplow"
        const val GENERATE_CONTEXT = "generateContext"
        const val SCREEN_VIEW_EVENT_NAME = "trackScreenViewEvent"
        const val UNSTRUCTURED_EVENT_NAME = "trackUnstructuredEvent"
    }
}
