package com.renvalio.appsupport.version.analytics

import com.renvalio.analytics.EventLogger
import javax.inject.Inject

/**
 * Labels match ForceUpgradeTracker's, so the action "dialog_app_update" alone marks these as
 * recommended-dialog events.
 */
class RecommendedUpdateTracker @Inject constructor(private val eventLogger: EventLogger) : AppUpdateTracker {

    /**
     * Logs event when suggested upgrade popup is displayed
     */
    fun trackDisplayed() {
        eventLogger.logEvent(ANALYTICS_EVENT_ACTION_UPDATE, ANALYTICS_EVENT_LABEL_DISPLAYED)
    }

    /**
     * Logs event when user clicks UPDATE button in suggested upgrade popup
     */
    fun trackClickUpdate() {
        eventLogger.logEvent(ANALYTICS_EVENT_ACTION_UPDATE, ANALYTICS_EVENT_LABEL_CLICK)
    }

    /**
     * Logs event when user clicks CANCEL button in suggested upgrade popup
     */
    fun trackClickCancel() {
        eventLogger.logEvent(ANALYTICS_EVENT_ACTION_UPDATE, ANALYTICS_EVENT_LABEL_CLICK_CANCEL)
    }

    companion object {
        private const val ANALYTICS_EVENT_ACTION_UPDATE = "dialog_app_update"

        private const val ANALYTICS_EVENT_LABEL_DISPLAYED = "view_dialog"

        private const val ANALYTICS_EVENT_LABEL_CLICK = "click_update_now"

        private const val ANALYTICS_EVENT_LABEL_CLICK_CANCEL = "click_not_yet"
    }
}
