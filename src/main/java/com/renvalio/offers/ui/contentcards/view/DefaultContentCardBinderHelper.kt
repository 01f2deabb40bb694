package com.renvalio.offers.ui.contentcards.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.appboy.models.cards.Card
import com.appboy.ui.actions.IAction
import com.appboy.ui.contentcards.view.BaseContentCardView
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.toCustomCard
import com.renvalio.utilities.Preconditions

/**
 * Extends [BaseContentCardView] so that custom view holders can have their content card
 * properties set through [BaseContentCardView.bindViewHolder].
 *
 * Creating view holders is not supported. Card clicks are handled with the activity context
 * and then forwarded to [onCardClicked].
 */
@SuppressLint("ViewConstructor")
internal open class DefaultContentCardBinderHelper(
    private val activityContext: Context,
    private val onCardClicked: (CustomCard) -> Unit = {}
) :
    BaseContentCardView<Card>(activityContext) {

    // Construction fails unless the context is an Activity, because card clicks are always handled
    // with this context.
    init {
        Preconditions.checkArgument(activityContext is Activity)
    }

    // This helper only binds existing holders, so callers must create their own.
    override fun createViewHolder(parent: ViewGroup): ContentCardViewHolder {
        throw RuntimeException("Not supported.")
    }

    override fun handleCardClick(context: Context, card: Card, cardAction: IAction?, tag: String?) {
        // The context passed in is replaced by the activity context. onCardClicked runs after the
        // base handling, and only for cards that convert to a CustomCard.
        super.handleCardClick(activityContext, card, cardAction, tag)
        card.toCustomCard()?.let { onCardClicked(it) }
    }
}
