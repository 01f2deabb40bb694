/*
 * Shows an anniversary content card. Braze's shared binding runs first. The card is then converted
 * to an AnniversaryCard, and its text lines, voucher code, button label and two images are written
 * into views looked up once at construction. Clicks reach cardClickListener through the binder
 * helper's click handling, not through a listener set here.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.offers.R
import com.renvalio.offers.data.AnniversaryCard
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.toCustomCard
import com.renvalio.utilities.ui.goneIf
import com.squareup.picasso.Picasso

internal class AnniversaryCardViewHolder(
    cardClickListener: (CustomCard) -> Unit,
    private val picasso: Picasso,
    parent: ViewGroup,
    view: View = inflate(parent, R.layout.anniversary_content_card)
) : ContentCardViewHolder(view, false) {

    private val backgroundImageView = view.findViewById<ImageView>(R.id.background_image)
    private val iconImageView = view.findViewById<ImageView>(R.id.icon_1)
    private val line1TextView = view.findViewById<TextView>(R.id.line_1)
    private val line2TextView = view.findViewById<TextView>(R.id.line_2)
    private val line3TextView = view.findViewById<TextView>(R.id.line_3)
    private val voucherCodeTextView = view.findViewById<TextView>(R.id.voucher_code)
    private val ctaTextView = view.findViewById<TextView>(R.id.button_1)
    private val separatorView = view.findViewById<View>(R.id.separator_1)

    /**
     * The helper checks that parent.context is an Activity, so building this holder with any other
     * context fails.
     */
    private val binderHelper = DefaultContentCardBinderHelper(parent.context, cardClickListener)

    fun bind(card: Card) {
        // Runs before the custom fields, so a card that is not an AnniversaryCard gets only this
        // base binding.
        binderHelper.bindViewHolder(this, card)
        (card.toCustomCard() as? AnniversaryCard)?.also { customCard ->
            line1TextView.text = customCard.line1
            line2TextView.text = customCard.line2
            // line3 and the voucher code go through content, so a null value hides them; line1,
            // line2 and the button keep their views visible.
            line3TextView.content = customCard.line3
            voucherCodeTextView.content = customCard.voucherCode
            ctaTextView.text = customCard.button

            iconImageView.loadFromUrl(picasso, customCard.iconUrl)
            // INVISIBLE keeps the background's space when it has no URL or fails to load, while
            // the icon falls back to GONE.
            backgroundImageView.loadFromUrl(picasso, customCard.imageUrl, View.INVISIBLE)
            // Example: a button of "" and a null voucher code hide the separator.
            separatorView.goneIf(customCard.button.isNullOrBlank() && customCard.voucherCode.isNullOrBlank())
        }
    }
}
