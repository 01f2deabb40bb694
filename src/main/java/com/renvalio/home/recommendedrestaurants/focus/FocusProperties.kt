/*
 * Defines the focus-property key strings and one handler per key. Each handler fills the holder's
 * focusProperty1 with a label and shows the label only when the restaurant meets that handler's
 * condition. The new, premier and sponsored labels use the success color span, while the delivery
 * handlers test doubles for exactly 0.0. The ETA handler has no condition and always shows. Every
 * handler sets both text and visibility, so the slot shows whichever handler ran last.
 */
package com.renvalio.home.recommendedrestaurants.focus

import android.content.Context
import android.view.View
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsViewHolder
import com.renvalio.utilities.kotlin.buildBulletJoinedString
import com.renvalio.utilities.kotlin.makeColorSpan
import com.renvalio.utilities.ui.SpannableBuilder

/**
 * These strings are matched exactly against the keys given to CompositeFocusPropertyHandler; a key
 * that differs in case or spelling finds no handler.
 */
const val NEW = "IsNew"
const val PREMIER = "IsPremier"
const val SPONSORED = "IsSponsored"
const val ETA = "HasEta"
const val DELIVERY_COST = "DeliveryCost"
const val MIN_DELIVERY_VALUE = "MinimumDeliveryValue"
/**
 * The composite builds this key when both DELIVERY_COST and MIN_DELIVERY_VALUE are listed; it can
 * also be listed directly.
 */
const val MIN_DELIVERY_VALUE_AND_FREE_DELIVERY = "MinimumDeliveryValue+DeliveryCost"

internal val newRestaurantHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        val textColorGreen = context.makeColorSpan(R.color.text_color_success_large)
        val focusPropertyText = SpannableBuilder()
            .append(context.getString(R.string.recommended_restaurant_new), textColorGreen)
            .build()

        viewHolder.focusProperty1.text = focusPropertyText
        // The text is set even when hidden. GONE rather than INVISIBLE frees the slot's space in
        // the layout.
        viewHolder.focusProperty1.visibility = if (restaurant.isNew) View.VISIBLE else View.GONE
    }
}

internal val premierRestaurantHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        val textColorGreen = context.makeColorSpan(R.color.text_color_success_large)
        val focusPropertyText = SpannableBuilder()
            .append(context.getString(R.string.recommended_restaurant_premier), textColorGreen)
            .build()

        viewHolder.focusProperty1.text = focusPropertyText
        // Shown only when isPremier is true.
        viewHolder.focusProperty1.visibility = if (restaurant.isPremier) View.VISIBLE else View.GONE
    }
}

internal val sponsoredRestaurantHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        val textColorGreen = context.makeColorSpan(R.color.text_color_success_large)
        val focusPropertyText = SpannableBuilder()
            .append(context.getString(R.string.recommended_restaurant_sponsored), textColorGreen)
            .build()

        viewHolder.focusProperty1.text = focusPropertyText
        // Shown only when isSponsored is true.
        viewHolder.focusProperty1.visibility = if (restaurant.isSponsored) View.VISIBLE else View.GONE
    }
}

internal val freeDeliveryHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        viewHolder.focusProperty1.text = context.getString(R.string.recommended_restaurant_free_delivery)
        // Exact equality: a cost of 0.0 shows "free delivery", while 0.01 hides it.
        viewHolder.focusProperty1.visibility = if (restaurant.deliveryCost == 0.0) View.VISIBLE else View.GONE
    }
}

internal val zeroMinOrderHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        viewHolder.focusProperty1.text = context.getString(R.string.recommended_restaurant_no_min_order)
        // Exact equality again: only a minimum of 0.0 shows the no-minimum label.
        viewHolder.focusProperty1.visibility = if (restaurant.minDeliveryValue == 0.0) View.VISIBLE else View.GONE
    }
}

internal val zeroMinOrderAndFreeDeliveryHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        val noMinOrderString = context.getString(R.string.recommended_restaurant_no_min_order)
        val freeDeliveryString =
            context.getString(R.string.recommended_restaurant_free_delivery).lowercase()

        // The two labels are joined with a bullet using the same two color spans as the cuisines
        // line.
        viewHolder.focusProperty1.text = buildBulletJoinedString(
                context.makeColorSpan(R.color.text_color_default),
                context.makeColorSpan(R.color.dividers_strokes_borders),
                listOf(noMinOrderString, freeDeliveryString)
            )
        viewHolder.focusProperty1.visibility =
            if (restaurant.minDeliveryValue == 0.0 && restaurant.deliveryCost == 0.0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

internal val etaHandler = object : FocusPropertyHandler {
    override fun apply(
        context: Context,
        viewHolder: RecommendedRestaurantsViewHolder,
        restaurant: DisplayRestaurant
    ) {
        // The delivery time is filled into the format string as it is.
        viewHolder.focusProperty1.text = context.getString(
            R.string.recommended_restaurant_delivery,
            restaurant.deliveryTime
        )
        // No condition is checked, so when listed last the ETA always replaces any earlier label.
        viewHolder.focusProperty1.visibility = View.VISIBLE
    }
}
