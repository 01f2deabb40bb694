/*
 * Applies override data to the landing page view: the rating average and count, up to three
 * top-level offers, and an optional restaurant tag with text and background colours from
 * parseColor. Each part is shown or hidden on its own. formatOffer turns an offer into text,
 * either built on the client by OfferBuilder or taken from the backend's description.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import android.content.res.Resources
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayMenuOverride
import com.renvalio.menu.model.DisplayOffer
import com.renvalio.menu.ui.util.OfferBuilder

class OverrideDataViewBinder constructor(
    private val view: LandingPageView,
    private val resources: Resources,
    private val context: Context,
    private val offerBuilder: OfferBuilder
) {

    fun bind(menuOverrideData: DisplayMenuOverride) {
        view.showRatingAverage(menuOverrideData.ratingAverage)
        // A zero count hides only the count, and the average above is still shown.
        if (menuOverrideData.ratingCount == 0L) {
            view.hideRatingCount()
        } else {
            view.showRatingCount(menuOverrideData.ratingCount)
        }

        val offers = menuOverrideData.offers
        if (offers.isNullOrEmpty()) {
            view.hideTopLevelOffers()
        } else {
            // Only indices 0 to 2 have a slot, so with five offers the first three are shown and
            // the rest are dropped. With one offer only the first slot is set, and this branch
            // leaves the other slots alone.
            offers.forEachIndexed { index, offer ->
                when (index) {
                    0 -> view.showFirstTopLevelOffer(formatOffer(offer))
                    1 -> view.showSecondTopLevelOffer(formatOffer(offer))
                    2 -> view.showThirdTopLevelOffer(formatOffer(offer))
                }
            }
        }

        if (menuOverrideData.tag == null) {
            view.hideRestaurantTag()
        } else {
            // The text colour call passes R.color.text_color_default as an extra argument, which
            // the background colour call does not.
            view.showRestaurantTag(
                menuOverrideData.tag!!.displayName,
                parseColor(
                    menuOverrideData.tag!!.colour,
                    context,
                    R.color.text_color_default
                ),
                parseColor(
                    menuOverrideData.tag!!.backgroundColour,
                    context
                )
            )
        }
    }

    private fun formatOffer(offer: DisplayOffer): String {
        return when (offer) {
            is DisplayOffer.BuiltOnClient -> {
                // The type is compared without regard to case, so "firsttimecustomer" also counts
                // as a first-time-customer offer.
                val isTfcOffer = offer.offerType.equals("FirstTimeCustomer", ignoreCase = true)
                offerBuilder.buildTopLevelOffer(resources, offer.amount, offer.qualifyingValue, isTfcOffer)
            }

            is DisplayOffer.BuiltOnBackend -> offer.description
        }
    }
}
