/*
 * Shared base for home promotion cards, holding the image, button text, background colour and
 * brand name.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

abstract class BaseHomePromotionCard internal constructor(card: Card) : CustomCard(card) {
    /**
     * Null unless the card is a ShortNewsCard; the other three fields are null when the extra is
     * missing or not a String.
     */
    val imageUrl: String? = card.extractImageUrl()
    val button: String? = card.extras[BUTTON_1] as? String
    val backgroundColor: String? = card.extras[BACKGROUND_COLOR] as? String
    val brandName: String? = card.extras[BRAND_NAME] as? String
}
