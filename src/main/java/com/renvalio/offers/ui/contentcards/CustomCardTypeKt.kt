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
