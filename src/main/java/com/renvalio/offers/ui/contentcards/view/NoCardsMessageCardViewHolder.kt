/*
 * Binds a NoCardsMessageCard into the same no-cards layout as the logged-out holder. It shows the
 * card's two lines and an action button, and sends the card to cardClickListener when the item is
 * touched up.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.NoCardsMessageCard
import com.renvalio.offers.data.toCustomCard

internal open class NoCardsMessageCardViewHolder(
    private val cardClickListener: (CustomCard) -> Unit,
    parent: ViewGroup,
    view: View = inflate(parent, R.layout.no_cards_content_card)
) : ContentCardViewHolder(view, true) {

    private val titleTextView: TextView = view.findViewById(R.id.offers_no_cards_title)
    private val messageTextView: TextView = view.findViewById(R.id.offers_no_cards_message)
    private val actionButton: Button = view.findViewById(R.id.btn_offers_action)

    /**
     * Created without a click callback, so the card reaches cardClickListener only through the
     * touch listener set in bind.
     */
    private val binderHelper = DefaultContentCardBinderHelper(parent.context)

    open fun bind(card: Card) {
        binderHelper.bindViewHolder(this, card)
        (card.toCustomCard() as? NoCardsMessageCard)?.let {
            // Null lines hide their text view, while the button is forced visible whatever its
            // label.
            titleTextView.content = it.line1
            messageTextView.content = it.line2
            actionButton.text = it.button
            actionButton.visibility = View.VISIBLE
            // it is the NoCardsMessageCard from let, since the click lambda takes no argument.
            setOnClickListener { cardClickListener(it) }
        }
    }
}
