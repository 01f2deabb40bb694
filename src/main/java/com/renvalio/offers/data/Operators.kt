/*
 * Extension functions that turn raw Appboy cards into typed CustomCard wrappers and then filter,
 * deduplicate and sort them. CustomCardType.fromCard decides the type both for conversion and for
 * filtering by type. The functions that return List<Card> convert a card only when they need its
 * fields or ordering, then hand back the underlying raw card.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.ui.contentcards.CustomCardType.*
import com.renvalio.offers.validation.CardValidator

/**
 * Only ShortNewsCard and TextAnnouncementCard are mapped. Any other Card subclass, or a type with
 * no branch here, gives null, so callers must handle null.
 */
fun Card.toCustomCard(): CustomCard? {
    return when (this) {
        is ShortNewsCard,
        is TextAnnouncementCard -> {
            when (CustomCardType.fromCard(this)) {
                VOUCHER -> VoucherCard(this)
                PROMOTION_1 -> PromotionCard1(this)
                PROMOTION_2 -> PromotionCard2(this)
                TERMS_AND_CONDITIONS, TERMS_AND_CONDITIONS_V2 -> TermsAndConditionsCard(this)
                SECTION_HEADER -> SectionHeaderCard(this)
                ANNIVERSARY -> AnniversaryCard(this)
                LOGIN_CARD -> LoginCard(this)
                NO_CARDS_MESSAGE -> NoCardsMessageCard(this)
                HOME_PROMOTION_1 -> HomePromotionCard1(this)
                HOME_PROMOTION_2 -> HomePromotionCard2(this)
                POST_ORDER_CONTENT_CARD -> PostOrderContentCard(this)
                RESTAURANT_FTC_OFFER -> RestaurantFtcOfferCard(this)
                else -> null
            }
        }
        else -> null
    }
}

fun Iterable<Card>.selectSupportedCardTypes(type: CustomCardType) =
    selectSupportedCardTypes(setOf(type))

fun Iterable<Card>.selectSupportedCardTypes(types: Set<CustomCardType>): List<Card> {
    // Checks the raw cards without building wrappers, keeps input order, and returns an empty list
    // for an empty set.
    return filter { card -> CustomCardType.fromCard(card) in types }
}

/**
 * Gives null both when the card can't be converted and when its wrapper isn't a T.
 */
inline fun <reified T> Card.toCustomCard() = toCustomCard() as? T

// Groups cards by key and keeps the lowest-ordered card of each group
fun Iterable<Card>.deduplicate(
    keySelector: (CustomCard) -> Any? = { card -> card.line1 }
): List<CustomCard> {
    // Cards that can't be converted are dropped first, and cards sharing a null key form one
    // group. Groups come out in first-seen key order and are never empty.
    return mapNotNull { card -> card.toCustomCard() }.groupBy(keySelector)
        .mapNotNull { entries ->
            entries.value.minWithOrNull { lhs, rhs ->
                lhs.compareTo(rhs)
            }
        }
}

fun List<Card>.filterOutInvalidCards(validator: CardValidator): List<Card> =
    validator.filterOutInvalidCards(this)

fun Iterable<Card>.selectHomePromotionsForAvailableBrands(
    restaurants: List<DisplayRestaurant>
): List<Card> {
    // Only open restaurants with a non-blank brand count. For example, open "X" and closed "Y"
    // gives [X], so a "Y" card is dropped while an "X" card or an unbranded one is kept.
    val openBrandNames = restaurants.filter { it.isOpenNow && !it.brandName.isNullOrBlank() }
        .mapNotNull { it.brandName }
        .distinct()
    // Cards whose wrapper isn't a BaseHomePromotionCard are discarded, not passed through.
    return mapNotNull { it.toCustomCard() as? BaseHomePromotionCard }
        .filter { it.brandName.isNullOrEmpty() || openBrandNames.contains(it.brandName) }
        .map { it.card }
}

/**
 * Order comes from CustomCard's compareTo.
 */
fun Iterable<CustomCard>.toSortedCards() = sorted().map { it.card }
