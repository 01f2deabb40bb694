package com.renvalio.offers.ui.contentcards

/**
 * This is a fixed set of supported card types. Order is irrelevant, and duplicates would collapse.
 */
private val supportedCardTypes: Set<CustomCardType> = setOf(
    CustomCardType.TERMS_AND_CONDITIONS,
    CustomCardType.TERMS_AND_CONDITIONS_V2,
    CustomCardType.VOUCHER,
    CustomCardType.PROMOTION_1,
    CustomCardType.PROMOTION_2,
    CustomCardType.RESTAURANT_FTC_OFFER,
    CustomCardType.LOGIN_CARD,
    CustomCardType.NO_CARDS_MESSAGE,
    CustomCardType.SECTION_HEADER,
    CustomCardType.ANNIVERSARY
)
