/*
 * Hides restaurant first-time-customer offer cards while the first-time-customer feature flag is
 * off and lets every other card through, including cards that fail conversion to a custom card.
 */
package com.renvalio.offers.validation

import com.appboy.models.cards.Card
import com.renvalio.offers.data.RestaurantFtcOfferCard
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.featureflags.FirstTimeCustomerFeature
import javax.inject.Inject

class CardFeatureValidator @Inject constructor(
    private val firstTimeCustomerFeature: FirstTimeCustomerFeature
) {

    fun isValid(card: Card): Boolean {
        return when (card.toCustomCard()) {
            is RestaurantFtcOfferCard -> firstTimeCustomerFeature.isFeatureEnabled
            else -> true
        }
    }

}
