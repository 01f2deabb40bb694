/*
 * Promotion card with an icon that also carries a voucher code, which is null when absent.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

open class VoucherCard(card: Card) : PromotionCard2(card) {
    val voucherCode: String? = card.extras["voucher_code"]
}
