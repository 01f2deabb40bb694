/*
 * Binds a terms and conditions content card: Braze's default binder helper runs first, then up to
 * four text lines are filled from the converted card and a click forwards that card to the
 * listener.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.TermsAndConditionsCard
import com.renvalio.offers.data.toCustomCard

/**
 * Open and taking a layout resource so different layouts can share this binding.
 */
internal open class TermsAndConditionsCardViewHolder(
    private val cardClickListener: (CustomCard) -> Unit,
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    view: View = inflate(parent, layoutRes)
) : ContentCardViewHolder(view, true) {

    private val line1View: TextView = view.findViewById(R.id.line_1)
    /**
     * Lines two to four are nullable, so a layout may leave them out and binding simply skips
     * them.
     */
    private val line2View: TextView? = view.findViewById(R.id.line_2)
    private val line3View: TextView? = view.findViewById(R.id.line_3)
    private val line4View: TextView? = view.findViewById(R.id.line_4)

    private val binderHelper: DefaultContentCardBinderHelper = DefaultContentCardBinderHelper(parent.context)

    open fun bind(card: Card) {
        binderHelper.bindViewHolder(this, card)
        (card.toCustomCard() as? TermsAndConditionsCard)?.let { c ->
            line1View.content = c.line1
            line2View?.content = c.line2
            line3View?.content = c.line3
            line4View?.content = c.line4
            setOnClickListener { cardClickListener(c) }
        }
    }
}
