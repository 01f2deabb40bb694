/*
 * Builds banner view holders for the Jubako adapter. It inflates the banner layout and hands each
 * holder the injected dispatcher and analytics objects.
 */
package com.renvalio.offers.ui.viewoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalio.dispatcher.OfferListDispatcher
import com.renvalio.jubako.JubakoAdapter
import com.renvalio.jubako.JubakoViewHolder
import com.renvalio.offers.R
import com.renvalio.offers.analytics.CardAnalytics
import javax.inject.Inject

internal class OffersBannerViewHolderFactory @Inject constructor(
    private val offersDispatcher: OfferListDispatcher,
    private val cardAnalytics: CardAnalytics
) : JubakoAdapter.HolderFactory<Unit> {

    override fun createViewHolder(parent: ViewGroup): JubakoViewHolder<Unit> {
        // With attachToRoot false, the parent's layout params still apply, but adding the view to
        // the parent is left to the adapter.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offers_banner, parent, false)

        return OffersBannerViewHolder(
            view,
            offersDispatcher,
            cardAnalytics
        )
    }
}
