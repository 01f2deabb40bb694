/*
 * Builds the same card list as HomePromotion1UseCase, with one more step.
 * selectHomePromotionsForAvailableBrands filters by the given restaurants after the type filter
 * and before conversion. Deduplication by line1 and sorting then follow the same way. Subclasses
 * override supportedCardType to reuse this path for other promotion types.
 */
package com.renvalio.offers.ui.homepromotion

import com.appboy.Appboy
import com.renvalio.braze.singularContentCardsUpdate
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.filterOutInvalidCards
import com.renvalio.offers.data.selectHomePromotionsForAvailableBrands
import com.renvalio.offers.data.selectSupportedCardTypes
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.validation.CardValidator
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

open class HomePromotion1UseCaseV2 @Inject constructor(
    private val appboy: Appboy,
    private val cardValidator: CardValidator
) {

    // Open so that HomePromotion2UseCaseV2 can override it
    internal open val supportedCardType: CustomCardType = CustomCardType.HOME_PROMOTION_1

    /**
     * restaurants is used only by selectHomePromotionsForAvailableBrands. So its effect is limited
     * to cards that passed validation and the type filter. All steps after it behave as in
     * HomePromotion1UseCase.
     */
    operator fun invoke(restaurants: List<DisplayRestaurant>): List<CustomCard> {
        // runBlocking holds the caller's thread until the card fetch and every step have finished.
        return runBlocking {
            appboy.singularContentCardsUpdate(true)
                .toMutableList()
                .filterOutInvalidCards(cardValidator)
                .selectSupportedCardTypes(supportedCardType)
                .selectHomePromotionsForAvailableBrands(restaurants)
                .mapNotNull { it.toCustomCard() }
                .groupBy {
                    // Keep only one card per line1
                    it.line1
                }
                .mapNotNull { (_, cards) ->
                    // Several cards share the same line1, take the smallest one
                    cards.minOrNull()
                }
                .sorted()
        }
    }
}
