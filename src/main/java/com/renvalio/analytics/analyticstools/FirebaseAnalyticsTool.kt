/*
 * Forwards named events to Firebase Analytics through the SDK wrapper, after toBundle converts the
 * parameter map.
 */
package com.renvalio.analytics.analyticstools

import com.renvalio.analytics.base.AnalyticsTagTool
import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper
import com.renvalio.analytics.trackers.FirebaseTracker
import com.renvalio.analytics.trackers.toBundle
import com.renvalio.analytics.utils.AnalyticsToolLogger

/**
 * Sends tagged events to Firebase Analytics.
 */
class FirebaseAnalyticsTool(
    private val firebaseSdkWrapper: FirebaseSdkWrapper,
    private val firebaseTracker: FirebaseTracker,
    private val logger: AnalyticsToolLogger
) : AnalyticsTagTool {

    /**
     * Key under which AnalyticsTools stores this tool.
     */
    override val analyticsToolName: String = "FirebaseAnalytics"

    override fun logEvent(name: String, map: Map<String, Any>) {
        logger.logD("logEvent $name $map")
        // toBundle stores Int and Long as long and other numbers as double, turns everything else
        // into a string, and drops null values.
        firebaseSdkWrapper.logEvent(name, map.toBundle())
    }
}
