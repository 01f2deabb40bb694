package com.renvalio.analytics.base

/**
 * An analytics tool that tags are routed to by its name.
 */
interface AnalyticsTagTool : AnalyticsTool
