/*
 * Forwards named events and their parameters to the Facebook app events logger, converting the map
 * with toBundle.
 */
package com.renvalio.analytics.analyticstools

import com.facebook.appevents.AppEventsLogger
import com.renvalio.analytics.base.AnalyticsTagTool
import com.renvalio.analytics.trackers.toBundle
import com.renvalio.analytics.utils.AnalyticsToolLogger

/**
 * Sends tagged events to Facebook app events.
 */
open class FacebookAnalyticsTool(
    private val appEventsLogger: AppEventsLogger?,
    private val logger: AnalyticsToolLogger?
) : AnalyticsTagTool {

    /**
     * Key this tool is stored under in AnalyticsTools.
     */
    override val analyticsToolName: String = "Facebook"

    override fun logEvent(name: String, map: Map<String, Any>) {
        logger?.logD("logEvent $name $map")
        // Either logger may be null, and each call on a null one is skipped.
        appEventsLogger?.logEvent(name, map.toBundle())
    }
}
