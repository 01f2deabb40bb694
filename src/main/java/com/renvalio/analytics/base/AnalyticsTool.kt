package com.renvalio.analytics.base

/**
 * An analytics SDK that takes named events with their parameters.
 */
interface AnalyticsTool {
    val analyticsToolName: String

    fun logEvent(name: String, map: Map<String, Any>)
}
