/*
 * Checks that a content card carries usable data before it is shown. The card is first converted
 * to a custom card, and any card that fails conversion is rejected. Every custom card has its
 * deeplink checked, and restaurant first-time-customer offers must also have a restaurant id and a
 * subtitle. A deeplink containing "undefined" or "null" is logged but is not rejected for that
 * reason alone.
 */
package com.renvalio.offers.validation

import com.appboy.models.cards.Card
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.RestaurantFtcOfferCard
import com.renvalio.offers.data.contentCardId
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.logging.OffersLogger
import java.net.URI
import javax.inject.Inject

class CardDataValidator @Inject constructor(
    private val offersLogger: OffersLogger
) {

    fun isValid(card: Card): Boolean {
        // The restaurant offer branch must come before the general CustomCard branch, because the
        // offer card is also a CustomCard and would otherwise only get the deeplink check.
        return when (val customCard = card.toCustomCard()) {
            is RestaurantFtcOfferCard -> {
                customCard.logSuspiciousDeeplink()
                customCard.isRestaurantOfferValid()
            }
            is CustomCard -> {
                customCard.logSuspiciousDeeplink()
                customCard.isDeeplinkValid()
            }
            else -> false
        }
    }

    private fun CustomCard.logSuspiciousDeeplink() {
        val deeplink = this.deeplink
        // This only logs; the card is still judged by the checks that follow.
        if (deeplink != null && (deeplink.contains("undefined") || deeplink.contains("null"))) {
            offersLogger.log(this.contentCardId, this.javaClass.simpleName, this.deeplink, "This card might potentially be the cause of MENU-6262")
        }
    }

    private fun CustomCard.isDeeplinkValid(): Boolean {
        // A card without a deeplink is treated as valid.
        val dp = deeplink ?: return true
        // URI.create throws IllegalArgumentException on malformed syntax such as a space, and that
        // case rejects the card.
        val deeplinkUri: URI = try {
            URI.create(dp)
        } catch (e: IllegalArgumentException) {
            return false
        }
        if (deeplinkUri.scheme.isNullOrBlank()) {
            return false
        }
        if (deeplinkUri.host.isNullOrBlank()) {
            return false
        }
        return true
    }

    private fun RestaurantFtcOfferCard.isRestaurantOfferValid(): Boolean {
        if (!isDeeplinkValid()) {
            return false
        }
        if (restaurantId.isNullOrBlank()) {
            return false
        }
        if (subtitle.isNullOrBlank()) {
            return false
        }
        return true
    }
}
