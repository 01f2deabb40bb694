package com.renvalio.analytics.gtm

import com.renvalio.analytics.AnalyticsTools
import com.renvalio.analytics.base.AnalyticsTagTool

/**
 * Holds the tag tools that the tag manager's custom tags run on.
 */
class GtmCustomTagManager private constructor(val analyticsTools: AnalyticsTools) {

    /**
     * A tool registered under an existing name replaces the previous one.
     */
    fun addAnalyticsTagTool(tagTool: AnalyticsTagTool) {
        analyticsTools.analyticsTagTools[tagTool.analyticsToolName] = tagTool
    }

    companion object {
        private var instance: GtmCustomTagManager? = null

        /**
         * Only the first call's tools are used, as with Analytics.getInstance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(analyticsTools: AnalyticsTools): GtmCustomTagManager =
            instance ?: GtmCustomTagManager(analyticsTools).also { instance = it }
    }
}
