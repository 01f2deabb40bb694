/*
 * Reports a deep link twice. First it logs an analytics event built from the CampaignInfo screen
 * path and campaign fields. Then it hands the target URI to the Adjust SDK. targetUri must already
 * be set.
 */
package com.renvalio.links.tracking

import com.adjust.sdk.Adjust
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.tracking.DeepLinkEventFactory

class DeepLinkCampaignInfoTracker(val analytics: Analytics) {
    fun track(campaignInfo: CampaignInfo) {
        // Track the deep link event with its campaign parameters
        val referrer = campaignInfo.referrerUri?.toString() ?: ""
        analytics.logEvent(
                DeepLinkEventFactory.create()
                        .withDeepLinkScreenName(campaignInfo.targetUri.path ?: "")
                        .withCampaignParams(
                                campaignInfo.source,
                                campaignInfo.medium,
                                campaignInfo.campaign,
                                campaignInfo.content,
                                campaignInfo.keyword,
                                campaignInfo.gclid,
                                referrer
                        )
                        .build()
        )

        Adjust.appWillOpenUrl(campaignInfo.targetUri)
    }

}
