/*
 * Adds an overridable icon URL from the "icon_1" extra.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

open class PromotionCard2(card: Card) : PromotionCard1(card) {
    open val iconUrl: String? = card.extras["icon_1"]
}
