/*
 * Voucher card whose icon is the short-news image and whose image is the background extra.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class AnniversaryCard internal constructor(card: Card) : VoucherCard(card) {

    override val iconUrl: String? = card.extractImageUrl()
    override val imageUrl: String? = card.extras[BACKGROUND_IMAGE_URL] as? String
}
