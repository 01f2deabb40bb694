/*
 * Maps a list of focus-property keys to handlers and runs them in list order on each bind. The
 * constructor rewrites the list once and fixes the key-to-handler table; apply looks up each key.
 * Each handler in the table writes both the text and the visibility of focusProperty1, so the last
 * key applied wins. For example, ["IsNew", "HasEta"] always ends with the ETA showing.
 */
package com.renvalio.home.recommendedrestaurants.focus

import android.content.Context
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsViewHolder

class CompositeFocusPropertyHandler(
    focusProperties: List<String>
) : FocusPropertyHandler {

    private val focusProperties: List<String>
    private val handlersByProperty: Map<String, FocusPropertyHandler>

    init {
        // Works on a copy so the caller's list is not changed. remove drops only the first match,
        // and the combined key goes at the end, so [DeliveryCost, IsNew, MinimumDeliveryValue]
        // becomes [IsNew, MinimumDeliveryValue+DeliveryCost].
        val mutableFocusProperties = focusProperties.toMutableList()
        // When both are requested, they are shown as one combined property
        if (mutableFocusProperties.contains(DELIVERY_COST) &&
            mutableFocusProperties.contains(MIN_DELIVERY_VALUE)
        ) {
            mutableFocusProperties.remove(DELIVERY_COST)
            mutableFocusProperties.remove(MIN_DELIVERY_VALUE)
            mutableFocusProperties.add(MIN_DELIVERY_VALUE_AND_FREE_DELIVERY)
        }

        this.focusProperties = mutableFocusProperties
        this.handlersByProperty = mapOf(
            ETA to etaHandler,
            NEW to newRestaurantHandler,
            PREMIER to premierRestaurantHandler,
            SPONSORED to sponsoredRestaurantHandler,
            DELIVERY_COST to freeDeliveryHandler,
            MIN_DELIVERY_VALUE to zeroMinOrderHandler,
            MIN_DELIVERY_VALUE_AND_FREE_DELIVERY to zeroMinOrderAndFreeDeliveryHandler
        )
    }

    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        // A key with no handler yields null and is skipped. An empty list does nothing, which
        // leaves focusProperty1 hidden from bindDetails.
        focusProperties.forEach { key ->
            handlersByProperty[key]?.apply(context, viewHolder, restaurant)
        }
    }
}
