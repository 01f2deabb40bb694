/*
 * The logo comes from extractImageUrl, and the background colour stays an unparsed extras string.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class SectionHeaderCard(card: Card) : CustomCard(card) {
    val logoUrl = extractImageUrl(card)
    val backgroundColor: String? = card.extras["background_color"]
}
