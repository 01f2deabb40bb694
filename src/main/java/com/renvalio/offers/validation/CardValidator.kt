/*
 * Runs cards through the data, auth, time and feature checks in turn and keeps only the cards that
 * pass all four.
 */
package com.renvalio.offers.validation

import com.appboy.models.cards.Card
import javax.inject.Inject

class CardValidator @Inject constructor(
    private val dataValidator: CardDataValidator,
    private val authValidator: CardAuthValidator,
    private val timeValidator: CardTimeValidator,
    private val cardFeatureValidator: CardFeatureValidator
) {
    fun filterOutInvalidCards(cards: List<Card>): List<Card> {
        // Because the list is processed as a sequence, each card meets the checks one by one and
        // stops at the first it fails, so later checks never see a card an earlier one rejected.
        // An empty input gives an empty list.
        return cards.asSequence()
            .filter { dataValidator.isValid(it) }
            .filter { authValidator.isValid(it) }
            .filter { timeValidator.isValid(it) }
            .filter { cardFeatureValidator.isValid(it) }
            .toMutableList()
    }
}
