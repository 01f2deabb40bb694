/*
 * Builds one process-wide Snowplow Tracker and forwards screen-view and self-describing events to
 * it. initSnowPlow configures an HTTPS POST emitter for HOST with the path POST_PATH and a subject
 * carrying the user id and user agent. It then stores the tracker in a companion field that all
 * instances share. Both track methods read that field, so initSnowPlow must run first; until then
 * each event is dropped and reported through CrashLogger instead.
 */
package com.renvalio.analytics.snowplowtracker

import android.content.Context
import com.renvalio.logging.CrashLogger
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.ScreenView
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import javax.inject.Inject

class SnowPlowTracker @Inject constructor(private val crashLogger: CrashLogger) : SnowPlowInitializer {

    companion object {
        /**
         * Kept in the companion so every injected SnowPlowTracker uses the tracker set by the last
         * successful initSnowPlow; it stays null until one succeeds.
         */
        private var TRACKER: Tracker? = null

        /**
         * Both accessors lock the companion object, so reads and writes of TRACKER are serialized
         * across threads.
         */
        @Synchronized
        private fun getTracker(): Tracker? {
            return TRACKER
        }

        @Synchronized
        private fun setTracker(tracker: Tracker) {
            TRACKER = tracker
        }
    }

    @Suppress("TooGenericExceptionCaught")
    @Synchronized
    override fun initSnowPlow(context: Context, userId: String?, userAgent: String?) {
        try {
            val emitter: Emitter = Emitter.EmitterBuilder(HOST, context)
                .customPostPath(POST_PATH)
                .method(HttpMethod.POST)
                .security(RequestSecurity.HTTPS)
                .build()
            val subject: Subject = Subject.SubjectBuilder().build()
            // A null id or user agent is set on the subject as an empty string.
            subject.setUserId(userId ?: "")
            subject.setUseragent(userAgent ?: "")
            val trackerConfiguration: Tracker.TrackerBuilder = Tracker.TrackerBuilder(emitter, "cf", "YOUR_APP_ID", context)
                .base64(true)
                .platform(DevicePlatforms.Mobile)
                .sessionContext(true)
                .foregroundTimeout(MAX_FOREGROUND_BACKGROUND_TIME)
                .backgroundTimeout(MAX_FOREGROUND_BACKGROUND_TIME)
                .subject(subject)
            // Reached only when every builder step succeeds; an exception leaves the previous
            // tracker, or null, in place.
            setTracker(Tracker.init(trackerConfiguration.build()))
        } catch (e: Exception) {
            crashLogger.logHandledException(e)
        }
    }

    fun trackScreenViewEvent(screenName: String?, screenId: String?) {
        // The tracker is read once, so the null check and the track call use the same reference
        // even if another thread replaces it.
        val tracker = getTracker()
        if (tracker != null) {
            tracker.track(ScreenView.builder().name(screenName).id(screenId).build())
        } else {
            crashLogger.logHandledException(
                Exception(
                    """
                       Snow Plow tracker had not been initialized before ScreenViewEvent
                       was triggered, screenName: $screenName, screenId: $screenId
                    """.trimIndent()
                )
            )
        }
    }

    fun trackUnstructuredEvent(json: SelfDescribingJson, contexts: List<SelfDescribingJson>) {
        val tracker = getTracker()
        if (tracker != null) {
            // The contexts list is attached as custom context next to the event data.
            tracker.track(SelfDescribing.builder().eventData(json).customContext(contexts).build())
        } else {
            crashLogger.logHandledException(
                Exception(
                    """
                       Snow Plow tracker had not been initialized before UnstructuredEvent
                       was triggered, eventData: $json, customContext: $contexts 
                    """.trimIndent()
                )
            )
        }
    }
}
