package com.renvalio.appsupport.version.analytics

import com.renvalio.analytics.EventLogger
import javax.inject.Inject

/**
 * Events share their labels with RecommendedUpdateTracker. The action "dialog_app_update_forced"
 * is what separates forced dialogs in analytics.
 */
class ForceUpgradeTracker @Inject constructor(private val eventLogger: EventLogger) : AppUpdateTracker {

    /**
     * Logs event when force upgrade popup is displayed
     */
    fun trackDisplayed() {
        eventLogger.logEvent(ANALYTICS_EVENT_ACTION_FORCE_UPDATE, ANALYTICS_EVENT_LABEL_DISPLAYED)
    }

    /**
     * Logs event when user clicks UPDATE button in force upgrade popup
     */
    fun trackClickUpdate() {
        eventLogger.logEvent(ANALYTICS_EVENT_ACTION_FORCE_UPDATE, ANALYTICS_EVENT_LABEL_CLICK)
    }

    /**
     * Logs event when user clicks Go To Web link in force upgrade popup
     */
    fun trackClickGoToWeb() {
        eventLogger.logEvent(ANALYTICS_EVENT_ACTION_FORCE_UPDATE, ANALYTICS_EVENT_LABEL_CLICK_WEB)
    }

    companion object {
        private const val ANALYTICS_EVENT_ACTION_FORCE_UPDATE = "dialog_app_update_forced"

        private const val ANALYTICS_EVENT_LABEL_DISPLAYED = "view_dialog"

        private const val ANALYTICS_EVENT_LABEL_CLICK = "click_update_now"

        private const val ANALYTICS_EVENT_LABEL_CLICK_WEB = "click_web_link"
    }
}
