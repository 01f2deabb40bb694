/*
 * Turns content card interactions into tracking events and hands them to the event logger. Each
 * card method calls buildCardEvent for the fields every card event shares. It then adds fields
 * tied to its action and card type, and passes the builder to sendEvent, which builds the event
 * only then. Screen defaults to the offers account path. Two further methods send SimpleV2
 * engagement events for the home offers banner and the offers login button.
 */
package com.renvalio.offers.analytics

import android.net.Uri
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.PromotionCard2
import com.renvalio.offers.data.VoucherCard
import com.renvalio.offers.data.contentCardId
import java.net.MalformedURLException
import java.net.URL

/**
 *  # Offers and the Content Card analytics
 *
 *  Logs analytics events for user interactions with Braze content cards on the offers screen
 *  and related screens.
 */
class CardAnalytics(
    val eventLogger: EventLogger
) {
    private fun buildCardEvent(
        card: CustomCard,
        action: String,
        screen: String
    ): TrackingEvent.Builder {
        // Title, position and deeplink are added only when non-null, so an event may lack those
        // keys.
        val builder = createBuilder().apply {
            addData("screenName", screen)
            addData("braze_contentAction", action)
            addData("braze_contentCategory", "ADVERTISING")
            addData("braze_contentType", "contentCard")
            addData("braze_contentId", card.contentCardId)

            card.line1?.let { addData("braze_contentTitle", it) }
            card.order?.let { addData("braze_contentPosition", it) }
            card.deeplink?.let {
                try {
                    val uri = Uri.parse(it)

                    /**
                     * For just-eat deeplinks, record the host, path and any query.
                     * For other deeplinks, record the URL's file part.
                     */
                    val baseUrl = if (uri.scheme?.startsWith("just-eat-") == true) {
                        "${uri.host}${uri.path ?: ""}" + if (uri.query.isNullOrEmpty()) "" else "?${uri.query}"
                    } else {
                        // The URL constructor throws for schemes it has no handler for, and the
                        // catch then drops only the deeplink while the event keeps its other
                        // fields. For a web link, file is the path plus the query, without the
                        // host.
                        URL(it).file
                    }

                    addData("braze_contentDeeplink", baseUrl)
                } catch (e: MalformedURLException) {
                    // If we encounter a MalformedURLException, we don't have a deeplink to record
                }
            }
        }
        return builder
    }

    /**
     * Every card event starts from this builder, so each carries type BrazeContent unless a caller
     * sets another type.
     */
    private fun createBuilder() = TrackingEvent.builder()
        .setType("BrazeContent")

    /**
     * The builder becomes an event only here, so every addData call must come before this.
     */
    private fun sendEvent(builder: TrackingEvent.Builder) {
        eventLogger.logEvent(builder.build())
    }

    internal fun primaryCtaCardSelected(
        customCard: CustomCard,
        screen: String = "/account/offers"
    ) {
        // The CTA here is always menu, whatever the card subtype.
        val builder = buildCardEvent(customCard, "click", screen).apply {
            addData("braze_contentCTA", "menu")
        }
        sendEvent(builder)
    }

    internal fun cardSelected(card: CustomCard, screen: String = "/account/offers") {
        val builder = buildCardEvent(card, "click", screen)

        // There is no else branch, so a card that is neither VoucherCard nor PromotionCard2 is
        // sent with no braze_contentCTA key.
        when (card) {
            is VoucherCard -> {
                card.voucherCode?.let { builder.addData("braze_customVoucherCode", it) }
                builder.addData("braze_contentCTA", "voucher")
            }
            is PromotionCard2 -> builder.addData("braze_contentCTA", "menu")
        }

        sendEvent(builder)
    }

    internal fun cardDismissed(card: CustomCard, screen: String = "/account/offers") {
        val builder = buildCardEvent(card, "swipe_dismiss", screen)
        if (card is VoucherCard) {
            card.voucherCode?.let { builder.addData("braze_customVoucherCode", it) }
        }
        sendEvent(builder)
    }

    internal fun cardViewed(card: CustomCard, screen: String = "/account/offers") {
        val builder = buildCardEvent(card, "view", screen)
        if (card is VoucherCard) {
            card.voucherCode?.let { builder.addData("braze_customVoucherCode", it) }
        }

        sendEvent(builder)
    }

    internal fun homeOffersBannerClicked() {
        // Built straight from TrackingEvent.builder, and uses the key screen rather than
        // screenName.
        val builder = TrackingEvent.builder()
            .setType("SimpleV2")
            .addData("screen", "/home")
            .addData("eventCategory", "engagement")
            .addData("eventAction", "banner_offers_promotion")
            .addData("eventLabel", "click_banner_home")

        sendEvent(builder)
    }

    internal fun loginButtonClicked() {
        // Starts from createBuilder, then sets type SimpleV2 and adds only the three engagement
        // fields below.
        val builder = createBuilder()
            .setType("SimpleV2")
            .apply {
                addData("screenName", "/account/offers")
                addData("eventCategory", "engagement")
                addData("eventAction", "click_login_offers")
            }
        sendEvent(builder)
    }

}
