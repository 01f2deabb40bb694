/*
 * Decides whether the offers banner should appear. It returns true when at least one valid content
 * card has one of the four supported offer types.
 */
package com.renvalio.offers.ui.viewoffers

import com.appboy.Appboy
import com.renvalio.braze.singularContentCardsUpdate
import com.renvalio.offers.data.filterOutInvalidCards
import com.renvalio.offers.data.selectSupportedCardTypes
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.validation.CardValidator
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

internal class OffersBannerVisibilityUseCase @Inject constructor(
    private val appboy: Appboy,
    private val cardValidator: CardValidator
) {

    /**
     * runBlocking blocks the calling thread until the card update returns.
     */
    operator fun invoke(): Boolean = runBlocking {

        val cards = appboy.singularContentCardsUpdate(true)
            .toMutableList()
            .filterOutInvalidCards(cardValidator)
            .selectSupportedCardTypes(supportedCardTypes)

        // An empty list after validation and type filtering gives false.
        cards.isNotEmpty()
    }

    companion object {
        /**
         * A card of any one of these types is enough to show the banner.
         */
        internal val supportedCardTypes = setOf(
            CustomCardType.VOUCHER,
            CustomCardType.PROMOTION_1,
            CustomCardType.PROMOTION_2,
            CustomCardType.RESTAURANT_FTC_OFFER
        )
    }
}
