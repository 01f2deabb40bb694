/*
 * Binds the header of a dish carousel, showing the title and an optional subtitle, and sets up a
 * CarouselTracker over the carousel RecyclerView for the row's dishes.
 */
package com.renvalio.home.recommendeddishes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.CarouselTracker
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.home.R
import com.renvalio.home.data.DisplayDish
import com.renvalio.home.data.DisplayDishesRow
import com.renvalio.jubako.extensions.JubakoRecyclerViewHolder
import com.renvalio.utilities.ui.goneIf

internal class RecommendedDishesCarouselViewHolder(
    itemView: View,
    recommendationsTracker: EventTracker,
) : JubakoRecyclerViewHolder<DisplayDishesRow, DisplayDish, RecommendedDishesViewHolder>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.recommended_dishes_title)
    private val subtitleView: TextView = itemView.findViewById(R.id.recommended_dishes_subtitle)
    private val carouselView: RecyclerView = itemView.findViewById(R.id.recommended_dishes_carousel)
    /**
     * The tracker is tied to the inner carousel under the fixed label "dishes", which the item
     * holder also uses for clicks.
     */
    private val tracker = CarouselTracker(carouselView, recommendationsTracker, "dishes")

    init {
        // The tracker is stored as the view's tag, so code that holds only the item view can reach
        // it.
        itemView.tag = tracker
    }

    override fun bind(row: DisplayDishesRow?) {
        super.bind(row)
        // A null row leaves the views and the tracker as they were.
        row?.run {
            // The lambda maps a carousel position to a product id; for example, position 0 gives
            // dishes[0].productId.
            tracker.setup(conversationId, componentId, trackingId, dishes.size) { position ->
                dishes[position].productId
            }

            titleView.text = title
            subtitleView.text = subtitle
            subtitleView.goneIf(subtitle.isNullOrBlank())
        }
    }
}
