package com.renvalio.analytics.tracking

import com.renvalio.analytics.AnalyticsConstants
import com.renvalio.analytics.EventKey
import com.renvalio.analytics.events.TrackingEvent

/**
 * Builds the Deeplink event of a link that opened the app: the screen it leads to and the
 * campaign it came from. A campaign value the link lacks is sent empty.
 */
class DeepLinkEventFactory private constructor(private val builder: TrackingEvent.Builder) {

    fun withDeepLinkScreenName(screenName: String): DeepLinkEventFactory = apply {
        builder.addData(EventKey.Simple.EVENT_SCREEN, screenName)
    }

    @Suppress("LongParameterList")
    fun withCampaignParams(
        source: String?,
        medium: String?,
        campaign: String?,
        content: String?,
        keyword: String?,
        gclid: String?,
        referrer: String?
    ): DeepLinkEventFactory = apply {
        builder.addData(EventKey.Campaign.SOURCE, source.orEmpty())
            .addData(EventKey.Campaign.MEDIUM, medium.orEmpty())
            .addData(EventKey.Campaign.CAMPAIGN, campaign.orEmpty())
            .addData(EventKey.Campaign.AD_CONTENT, content.orEmpty())
            .addData(EventKey.Campaign.KEYWORD, keyword.orEmpty())
            .addData(EventKey.Campaign.GCLID, gclid.orEmpty())
            .addData(EventKey.Campaign.REFERRER, referrer.orEmpty())
    }

    fun build(): TrackingEvent = builder.build()

    companion object {
        @JvmStatic
        fun create(): DeepLinkEventFactory =
            DeepLinkEventFactory(TrackingEvent.builder().setType(AnalyticsConstants.EventType.DEEP_LINK))
    }
}
