/*
 * Banner row whose button opens the offer list screen and logs a banner click in analytics. There
 * is no data to show.
 */
package com.renvalio.offers.ui.viewoffers

import android.view.View
import android.widget.Button
import com.renvalio.dispatcher.OfferListDispatcher
import com.renvalio.jubako.JubakoViewHolder
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics

internal class OffersBannerViewHolder(
    itemView: View,
    private val offersDispatcher: OfferListDispatcher,
    private val cardAnalytics: CardAnalytics
) : JubakoViewHolder<Unit>(itemView) {

    private val viewOffersButton: Button = itemView.findViewById(R.id.view_offers_button)

    /**
     * data is ignored. Each bind replaces the click listener, so rebinding a recycled holder
     * leaves exactly one handler.
     */
    override fun bind(data: Unit?) {
        viewOffersButton.setOnClickListener {
            offersDispatcher.goToOfferListScreen(it.context)
            cardAnalytics.homeOffersBannerClicked()
        }
    }
}
