/*
 * Binds a content card to a promotion layout with one image, six text lines and a button. bind
 * first lets the shared binder helper apply its default card binding, then converts the card to a
 * CustomCard and continues only when the result is a PromotionCard1. In that case it fills every
 * view from the card's fields and installs click handlers that pass the converted card to
 * cardClickListener. For any other card type, only the helper's binding is applied.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.PromotionCard1
import com.renvalio.offers.data.toCustomCard
import com.squareup.picasso.Picasso

/**
 * Open, with the layout passed in as view, so a subclass can supply a different layout that still
 * defines every id looked up below.
 */
open class Promotion1CardViewHolder internal constructor(
        internal val cardClickListener: (CustomCard) -> Unit,
        private val picasso: Picasso,
        parent: ViewGroup,
        view: View = inflate(parent, R.layout.promotion_content_card_1)
) : ContentCardViewHolder(view, true) {

    /**
     * Views are looked up once, when the holder is built, and reused on every bind.
     */
    private val image: ImageView = view.findViewById(R.id.image_1)
    private val line1: TextView = view.findViewById(R.id.line_1)
    private val line2: TextView = view.findViewById(R.id.line_2)
    private val line3: TextView = view.findViewById(R.id.line_3)
    private val line4: TextView = view.findViewById(R.id.line_4)
    private val line5: TextView = view.findViewById(R.id.line_5)
    private val line6: TextView = view.findViewById(R.id.line_6)
    private val button: TextView = view.findViewById(R.id.button_1)

    private val binderHelper = DefaultContentCardBinderHelper(parent.context)

    open fun bind(card: Card) {
        binderHelper.bindViewHolder(this, card)
        val customCard = card.toCustomCard()
        (customCard as? PromotionCard1)?.apply {
            image.loadFromUrl(picasso, imageUrl)
            // Inside apply, this is the card, so the holder qualifier is needed to reach the view
            // fields that share names with the card's properties.
            this@Promotion1CardViewHolder.line1.content = this.line1
            this@Promotion1CardViewHolder.line2.content = this.line2
            this@Promotion1CardViewHolder.line3.content = this.line3
            this@Promotion1CardViewHolder.line4.content = this.line4
            this@Promotion1CardViewHolder.line5.content = this.line5
            this@Promotion1CardViewHolder.line6.content = this.line6
            this@Promotion1CardViewHolder.button.content = this.button

            // A tap on the button reports the card first, then forwards the tap to the item view
            // through performClick.
            this@Promotion1CardViewHolder.button.setOnClickListener {
                cardClickListener(this)
                itemView.performClick()
            }
            // A tap on the card itself reports the same converted card.
            this@Promotion1CardViewHolder.setOnClickListener {
                cardClickListener(this)
            }
        }
    }

}
