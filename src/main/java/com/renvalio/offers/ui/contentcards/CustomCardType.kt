package com.renvalio.offers.ui.contentcards

import com.appboy.models.cards.Card

/**
 * The kinds of content card the app draws itself, named by the card's "type" extra. Trackable
 * cards are the offers and promotions whose impressions and clicks are reported; headers, the
 * terms, and the login and no-cards messages are not.
 */
enum class CustomCardType(val key: String, val trackable: Boolean) {
    TERMS_AND_CONDITIONS("terms_and_conditions", false),
    TERMS_AND_CONDITIONS_V2("terms_and_conditions_v2", false),
    VOUCHER("voucher", true),
    PROMOTION_1("promotion_1", true),
    PROMOTION_2("promotion_2", true),
    RESTAURANT_FTC_OFFER("restaurant_ftc_offer", true),
    LOGIN_CARD("login_card", false),
    NO_CARDS_MESSAGE("no_cards_message", false),
    SECTION_HEADER("section_header", false),
    ANNIVERSARY("anniversary", true),
    HOME_PROMOTION_1("home_promotion_1", true),
    HOME_PROMOTION_2("home_promotion_2", true),
    POST_ORDER_CONTENT_CARD("post_order_content_card", true);

    companion object {
        const val TYPE = "type"

        /**
         * Null for a card without a type extra or with one the app doesn't know.
         */
        fun fromCard(card: Card): CustomCardType? =
            card.extras[TYPE]?.let { type -> values().firstOrNull { it.key == type } }
    }
}
