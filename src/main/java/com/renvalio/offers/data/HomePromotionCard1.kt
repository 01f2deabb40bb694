/*
 * Home promotion card that adds an icon URL and a content-container background colour, both read
 * as String extras.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class HomePromotionCard1 internal constructor(card: Card) : BaseHomePromotionCard(card) {
    val iconUrl = card.extras[ICON_URL] as? String
    val contentBackgroundColor = card.extras[CONTENT_CONTAINER_BACKGROUND] as? String
}
