/*
 * Binds a voucher card by reusing Promotion2CardViewHolder's binding on its own layout, then
 * adding the voucher code and deciding whether a separator shows.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.appboy.models.cards.Card
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.VoucherCard
import com.renvalio.offers.data.toCustomCard
import com.renvalio.utilities.ui.goneIf
import com.squareup.picasso.Picasso

internal class VoucherCardViewHolder(
    cardClickListener: (CustomCard) -> Unit,
    picasso: Picasso,
    parent: ViewGroup,
    view: View = inflate(parent, R.layout.voucher_content_card)
) : Promotion2CardViewHolder(cardClickListener, picasso, parent, view) {

    private val separatorView = view.findViewById<View>(R.id.separator_1)
    private val voucherCodeTextView = view.findViewById<TextView>(R.id.voucher_code)

    override fun bind(card: Card) {
        super.bind(card)
        (card.toCustomCard() as? VoucherCard)?.let { c ->
            voucherCodeTextView.content = c.voucherCode
            // True only when both button and voucher code are null or blank, for example button ""
            // and code null; then goneIf gets true for the separator.
            val goneIf = c.button.isNullOrBlank() && c.voucherCode.isNullOrBlank()
            separatorView.goneIf(goneIf)
        }
    }
}
