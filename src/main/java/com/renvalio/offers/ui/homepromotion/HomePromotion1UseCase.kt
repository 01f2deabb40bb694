/*
 * Builds the home promotion card list from content cards. invoke fetches cards through
 * singularContentCardsUpdate, drops those cardValidator rejects, keeps only supportedCardType, and
 * converts the rest to CustomCard. It then keeps one card per line1 and sorts the result.
 * Subclasses change only supportedCardType, so they reuse the whole chain.
 */
package com.renvalio.offers.ui.homepromotion

import com.appboy.Appboy
import com.renvalio.braze.singularContentCardsUpdate
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.filterOutInvalidCards
import com.renvalio.offers.data.selectSupportedCardTypes
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.validation.CardValidator
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

open class HomePromotion1UseCase @Inject constructor(
    private val appboy: Appboy,
    private val cardValidator: CardValidator
) {

    // Open so that HomePromotion2UseCase can override it
    internal open val supportedCardType: CustomCardType = CustomCardType.HOME_PROMOTION_1

    /**
     * Both the per-line1 choice and the final order use CustomCard's own ordering. groupBy never
     * makes an empty group, so minOrNull always finds a card. For example, three cards where two
     * share line1 yield two cards.
     */
    operator fun invoke(): List<CustomCard> {
        // runBlocking holds the calling thread until the fetch and the whole chain finish.
        return runBlocking {
            appboy.singularContentCardsUpdate(true)
                .toMutableList()
                .filterOutInvalidCards(cardValidator)
                .selectSupportedCardTypes(supportedCardType)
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
