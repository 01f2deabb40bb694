/*
 * Gives implementing trackers an EventLogger extension that builds a SimpleV2 TrackingEvent and
 * logs it. The event carries a fixed system category and /app_update screen entry, plus the
 * caller's action and label. The extension is an interface member, so it can only be called inside
 * implementations.
 */
package com.renvalio.appsupport.version.analytics

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent

interface AppUpdateTracker {

    fun EventLogger.logEvent(action: String, label: String) {
        logEvent(TrackingEvent
            .builder()
            .setType("SimpleV2")
            .addData(CATEGORY_NAME, ANALYTICS_CATEGORY_SYSTEM)
            .addData(PAGE_NAME, ANALYTICS_SCREEN_APP_UPDATE)
            .addData(ANALYTICS_EVENT_ACTION, action)
            .addData(ANALYTICS_EVENT_LABEL, label)
            .build())
    }

    companion object {

        private const val CATEGORY_NAME = "eventCategory"

        private const val PAGE_NAME = "screen"

        private const val ANALYTICS_EVENT_ACTION = "eventAction"

        private const val ANALYTICS_EVENT_LABEL = "eventLabel"

        private const val ANALYTICS_CATEGORY_SYSTEM = "system"

        private const val ANALYTICS_SCREEN_APP_UPDATE = "/app_update"
    }
}
