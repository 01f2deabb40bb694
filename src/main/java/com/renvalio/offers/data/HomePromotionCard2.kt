/*
 * Home promotion card carrying only the base class's fields.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

@Suppress("UNUSED")
class HomePromotionCard2 internal constructor(card: Card) : BaseHomePromotionCard(card)
