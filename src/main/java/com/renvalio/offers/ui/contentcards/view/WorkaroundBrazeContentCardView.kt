/*
 * Subclasses Braze's content card view only to reach its card click handling; createViewHolder
 * throws if called.
 */
package com.renvalio.offers.ui.contentcards.view

import android.content.Context
import android.view.ViewGroup
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.BaseContentCardView
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.appboy.ui.widget.BaseCardView

/**
 * This is just a workaround of an issue in the braze lib
 */
internal class WorkaroundBrazeContentCardView(context: Context) : BaseContentCardView<Card>(context) {
    override fun createViewHolder(viewGroup: ViewGroup?): ContentCardViewHolder {
        throw IllegalStateException("This method should never be called; this is just a workaround!")
    }

    /**
     * Looks up the card's URI action and hands it, with this view's context, to the base class
     * click handling.
     */
    operator fun invoke(card: Card) =
        handleCardClick(context, card, BaseCardView.getUriActionForCard(card), "")
}
