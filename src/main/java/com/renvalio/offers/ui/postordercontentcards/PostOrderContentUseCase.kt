/*
 * Fetches content cards, drops invalid ones, and keeps only post-order cards that convert to
 * custom cards. It returns the smallest of these by their own ordering as success, or error(Unit)
 * when none remain, so callers must handle both branches.
 */
package com.renvalio.offers.ui.postordercontentcards

import com.appboy.Appboy
import com.renvalio.braze.singularContentCardsUpdate
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.PostOrderContentCard
import com.renvalio.offers.data.filterOutInvalidCards
import com.renvalio.offers.data.selectSupportedCardTypes
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.validation.CardValidator
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import javax.inject.Inject

class PostOrderContentUseCase @Inject constructor(
    private val appboy: Appboy,
    private val cardValidator: CardValidator
) {

    suspend operator fun invoke(): Result<Unit, PostOrderContentCard> {
        // toMutableList makes a new list before the validator filters out invalid cards.
        val cards = appboy.singularContentCardsUpdate(true).toMutableList().filterOutInvalidCards(cardValidator)

        // Cards that toCustomCard maps to null are dropped. For example, cards A1 and A2 with
        // line1 "A" and B1 with line1 "B" reduce to min(A1, A2) and B1, and the smaller of those
        // two is returned.
        val customCards = cards
            .selectSupportedCardTypes(CustomCardType.POST_ORDER_CONTENT_CARD)
            .mapNotNull { it.toCustomCard() }

        // Keep the smallest card per line1, then take the smallest of those
        val card = customCards
            .groupBy(CustomCard::line1)
            .mapNotNull { it.value.minOrNull() }
            .sorted()
            .firstOrNull() as PostOrderContentCard?

        return card?.let { success(card) } ?: error(Unit)
    }
}
