/*
 * Extends the analytics tool contract with an optional context-string generator.
 */
package com.renvalio.analytics.base

interface SnowPlowAnalyticsTagTool : AnalyticsTagTool {
    fun generateContextMaybe(name: String, map: Map<String, Any>): String?
}
