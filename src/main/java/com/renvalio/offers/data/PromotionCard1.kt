/*
 * Promotion wrapper reading an image, a button and two more text lines from extras. imageUrl is
 * open for overriding.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

open class PromotionCard1(card: Card) : CustomCard(card) {
    open val imageUrl: String? = card.extras["image_1"]
    val button: String? = card.extras["button_1"]
    val line5: String? = card.extras["line_5"]
    val line6: String? = card.extras["line_6"]
}
