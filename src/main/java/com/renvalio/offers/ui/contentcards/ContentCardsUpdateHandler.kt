package com.renvalio.offers.ui.contentcards

import com.appboy.events.ContentCardsUpdatedEvent
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.handlers.IContentCardsUpdateHandler
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.validation.CardValidator
import javax.inject.Inject

/**
 * This is a fixed set of supported card types. Order is irrelevant, and duplicates would collapse.
 */
private val supportedCardTypes: Set<CustomCardType> = setOf(
    CustomCardType.TERMS_AND_CONDITIONS,
    CustomCardType.TERMS_AND_CONDITIONS_V2,
    CustomCardType.VOUCHER,
    CustomCardType.PROMOTION_1,
    CustomCardType.PROMOTION_2,
    CustomCardType.RESTAURANT_FTC_OFFER,
    CustomCardType.LOGIN_CARD,
    CustomCardType.NO_CARDS_MESSAGE,
    CustomCardType.SECTION_HEADER,
    CustomCardType.ANNIVERSARY
)

/**
 * Picks the cards the offers list shows from a Braze update: those of a supported type that the
 * [CardValidator] keeps, in their "order" (cards without one last).
 */
class ContentCardsUpdateHandler @Inject constructor(
    private val cardValidator: CardValidator
) : IContentCardsUpdateHandler {

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> =
        cardValidator.filterOutInvalidCards(event.allCards.filter { CustomCardType.fromCard(it) in supportedCardTypes })
            .sortedBy { it.toCustomCard()?.order ?: Int.MAX_VALUE }
}
