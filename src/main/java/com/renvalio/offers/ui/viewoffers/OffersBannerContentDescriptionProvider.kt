/*
 * Supplies the offers banner row to a Jubako list by pairing the banner holder factory with a Unit
 * data source, because the banner carries no data of its own.
 */
package com.renvalio.offers.ui.viewoffers

import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import javax.inject.Inject

internal class OffersBannerContentDescriptionProvider @Inject constructor(
    private val offersBannerViewHolderFactory: OffersBannerViewHolderFactory
) : ContentDescriptionProvider<Unit> {

    override fun createDescription(): ContentDescription<Unit> {
        return ContentDescription(offersBannerViewHolderFactory, InstantLiveData(Unit))
    }
}
