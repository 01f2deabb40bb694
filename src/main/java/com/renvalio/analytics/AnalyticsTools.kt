/*
 * Collects the four tag tools into one map keyed by each tool's own name, so a tag can be routed
 * to a tool by that name.
 */
package com.renvalio.analytics

import com.renvalio.analytics.analyticstools.FacebookAnalyticsTool
import com.renvalio.analytics.analyticstools.FirebaseAnalyticsTool
import com.renvalio.analytics.analyticstools.OptimizelyAnalyticsTool
import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool
import com.renvalio.analytics.base.AnalyticsTagTool

/**
 * The tag tools of the app, keyed by their names.
 */
class AnalyticsTools(
    firebaseAnalyticsTool: FirebaseAnalyticsTool,
    facebookAnalyticsTool: FacebookAnalyticsTool,
    optimizelyAnalyticsTool: OptimizelyAnalyticsTool,
    snowPlowAnalyticsTool: SnowPlowAnalyticsTool
) {
    /**
     * LinkedHashMap keeps the listed order, and a name repeated later replaces the earlier tool.
     * The map stays mutable so more tools can be added.
     */
    val analyticsTagTools: MutableMap<String, AnalyticsTagTool> =
        listOf(firebaseAnalyticsTool, facebookAnalyticsTool, optimizelyAnalyticsTool, snowPlowAnalyticsTool)
            .associateByTo(LinkedHashMap()) { it.analyticsToolName }
}
