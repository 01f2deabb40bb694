package com.renvalio.offers.ui.contentcards

import com.appboy.enums.CardType
import com.appboy.models.cards.Card

/**
 * The highest value among the Braze [CardType]s, or 1 if there are none.
 */
private val maxCardTypeValue: Int = CardType.values().maxBy { it.value }?.value ?: 1

/**
 * Cards with no matching CustomCardType count as not trackable.
 */
fun Card.isTrackable(): Boolean =
    CustomCardType.fromCard(this)?.trackable ?: false

/**
 * The adapter view type of this card type: above every Braze card type's value, so the two kinds
 * of view type never meet.
 */
val CustomCardType.viewType: Int
    get() = maxCardTypeValue + 1 + ordinal
