/*
 * The Braze content cards adapter asks this handler three things per row. getItemViewType turns
 * the card's type into a viewType number. onCreateViewHolder maps that number back to a
 * CustomCardType and builds its holder. onBindViewHolder fills the holder according to its class.
 * Each holder that takes a click listener gets the same cardClickListener, so analytics runs
 * before the list's callback.
 */
package com.renvalio.offers.ui.contentcards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.logging.CrashLogger
import com.renvalio.media.ImageLoader
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.toCustomCard
import com.renvalio.offers.ui.contentcards.view.AnniversaryCardViewHolder
import com.renvalio.offers.ui.contentcards.view.LoggedOutCardViewHolder
import com.renvalio.offers.ui.contentcards.view.NoCardsMessageCardViewHolder
import com.renvalio.offers.ui.contentcards.view.Promotion1CardViewHolder
import com.renvalio.offers.ui.contentcards.view.Promotion2CardViewHolder
import com.renvalio.offers.ui.contentcards.view.RestaurantFtcOfferCardViewHolder
import com.renvalio.offers.ui.contentcards.view.SectionHeaderCardViewHolder
import com.renvalio.offers.ui.contentcards.view.TermsAndConditionsCardViewHolder
import com.renvalio.offers.ui.contentcards.view.VoucherCardViewHolder
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Draws each card of the offers list with the holder of its [CustomCardType]. A trackable card is
 * reported viewed when bound and selected when tapped; every tap is then handed to
 * [onCardClicked], which the list sets.
 */
class ContentCardsViewBindingHandler @Inject constructor(
    private val imageLoader: ImageLoader,
    private val picasso: Picasso,
    private val analytics: CardAnalytics,
    private val crashLogger: CrashLogger
) : IContentCardsViewBindingHandler {

    /**
     * A no-op until the list replaces it, so until then a tap reaches only analytics.
     */
    var onCardClicked: (CustomCard) -> Unit = {}

    private val cardClickListener: (CustomCard) -> Unit = { card ->
        if (card.card.isTrackable()) analytics.cardSelected(card)
        onCardClicked(card)
    }

    // The update handler lets through only the supported types, so every card has one.
    override fun getItemViewType(context: Context, cards: List<Card>, adapterPosition: Int): Int =
        CustomCardType.fromCard(cards[adapterPosition])!!.viewType

    /**
     * first throws NoSuchElementException when no CustomCardType has this viewType, so the number
     * must be one that getItemViewType returned. Types with no branch here (HOME_PROMOTION_1,
     * HOME_PROMOTION_2 and POST_ORDER_CONTENT_CARD) get a holder around an empty View, so such a
     * row draws nothing.
     */
    override fun onCreateViewHolder(context: Context, cards: List<Card>, viewGroup: ViewGroup, viewType: Int): ContentCardViewHolder =
        when (CustomCardType.values().first { it.viewType == viewType }) {
            // Both terms versions share one holder class and differ only in the layout they
            // inflate, so both bind through the same branch below.
            CustomCardType.TERMS_AND_CONDITIONS -> TermsAndConditionsCardViewHolder(cardClickListener, viewGroup, R.layout.terms_and_conditions_content_card)
            CustomCardType.TERMS_AND_CONDITIONS_V2 -> TermsAndConditionsCardViewHolder(cardClickListener, viewGroup, R.layout.terms_and_conditions_content_card_v2)
            CustomCardType.VOUCHER -> VoucherCardViewHolder(cardClickListener, picasso, viewGroup)
            CustomCardType.PROMOTION_1 -> Promotion1CardViewHolder(cardClickListener, picasso, viewGroup)
            CustomCardType.PROMOTION_2 -> Promotion2CardViewHolder(cardClickListener, picasso, viewGroup)
            CustomCardType.RESTAURANT_FTC_OFFER -> RestaurantFtcOfferCardViewHolder(cardClickListener, imageLoader, picasso, viewGroup)
            CustomCardType.LOGIN_CARD -> LoggedOutCardViewHolder(cardClickListener, viewGroup)
            CustomCardType.NO_CARDS_MESSAGE -> NoCardsMessageCardViewHolder(cardClickListener, viewGroup)
            // Section headers get no click listener, so a tap on one reaches neither analytics nor
            // the list.
            CustomCardType.SECTION_HEADER -> SectionHeaderCardViewHolder(picasso, crashLogger, viewGroup)
            CustomCardType.ANNIVERSARY -> AnniversaryCardViewHolder(cardClickListener, picasso, viewGroup)
            else -> ContentCardViewHolder(View(context), false)
        }

    override fun onBindViewHolder(context: Context, cards: List<Card>, viewHolder: ContentCardViewHolder, adapterPosition: Int) {
        val card = cards[adapterPosition]
        when (viewHolder) {
            is VoucherCardViewHolder -> viewHolder.bind(card)
            is Promotion1CardViewHolder -> viewHolder.bind(card)
            is RestaurantFtcOfferCardViewHolder -> viewHolder.bind(card)
            is TermsAndConditionsCardViewHolder -> viewHolder.bind(card)
            is LoggedOutCardViewHolder -> viewHolder.bind(card)
            is NoCardsMessageCardViewHolder -> viewHolder.bind(card)
            is SectionHeaderCardViewHolder -> viewHolder.bind(card)
            is AnniversaryCardViewHolder -> viewHolder.bind(card)
        }
        // Runs on every bind, so a card scrolled off and back on is reported as viewed again. A
        // card for which toCustomCard gives null is not reported.
        if (card.isTrackable()) card.toCustomCard()?.let { analytics.cardViewed(it) }
    }
}
