package com.renvalio.analytics.analyticstools

import com.renvalio.analytics.base.AnalyticsTagTool
import com.renvalio.analytics.utils.AnalyticsToolLogger
import com.renvalio.configuration.experiment.ExperimentManager

/**
 * Tracks tagged events as Optimizely conversion events, with the parameters as event tags.
 */
class OptimizelyAnalyticsTool(
    private val experimentManager: ExperimentManager,
    private val logger: AnalyticsToolLogger
) : AnalyticsTagTool {

    override val analyticsToolName: String = "Optimizely"

    override fun logEvent(name: String, map: Map<String, Any>) {
        logger.logD("track $name $map")
        experimentManager.track(name, map)
    }
}
