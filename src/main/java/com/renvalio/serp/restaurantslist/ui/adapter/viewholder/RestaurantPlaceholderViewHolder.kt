/*
 * Holds a loading-placeholder row, and startPlaceholderShimmerAnimation looks up its ShimmerLayout
 * and starts the shimmer each time it is called.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.widget.ShimmerLayout
import kotlinx.android.extensions.LayoutContainer

internal class RestaurantPlaceholderViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun startPlaceholderShimmerAnimation() {
        containerView.findViewById<ShimmerLayout>(R.id.restaurantPlaceholderLayout)
            .startShimmerAnimation()
    }
}
