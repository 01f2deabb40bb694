package com.renvalio.menu.model

/**
 * The buy-one-get-one offers that apply to the item open in the item selector: one free, or the
 * second at half price.
 */
data class DisplayItemSelectorOffers(
    val hasBogofOffer: Boolean,
    val hasBogohpOffer: Boolean
)
