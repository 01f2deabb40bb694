/*
 * Post-order card wrapper that reads its header, logo and button text from the card's extras map,
 * where a missing key gives null. The body title is never null.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class PostOrderContentCard(card: Card) : CustomCard(card) {
    val headerTitle: String? = card.extras["headline"]
    val headerImageUrl = extractImageUrl(card)
    val logoImageUrl: String? = card.extras["icon_1"]
    val bodyTitle = extractTitle(card).orEmpty()
    val bodyDescription = extractDescription(card)
    val bodyCta: String? = card.extras["button_1"]
}
