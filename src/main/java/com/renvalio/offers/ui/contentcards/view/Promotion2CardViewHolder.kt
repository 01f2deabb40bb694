/*
 * Extends the promotion holder with an extra icon and defaults to the promotion_content_card_2
 * layout. That layout must also hold every id the parent looks up.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.appboy.models.cards.Card
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.PromotionCard2
import com.renvalio.offers.data.toCustomCard
import com.squareup.picasso.Picasso

open class Promotion2CardViewHolder(
        cardClickListener: (CustomCard) -> Unit,
        private val picasso: Picasso,
        parent: ViewGroup,
        view: View = inflate(parent, R.layout.promotion_content_card_2)
) : Promotion1CardViewHolder(cardClickListener, picasso, parent, view) {

    private val icon: ImageView = view.findViewById(R.id.icon_1)

    /**
     * The parent's binding runs first. The card is then converted again, and the icon is loaded
     * only when the result is a PromotionCard2.
     */
    override fun bind(card: Card) {
        super.bind(card)
        val customCard = card.toCustomCard()
        (customCard as? PromotionCard2)?.apply {
            icon.loadFromUrl(picasso, iconUrl)
        }
    }

}
