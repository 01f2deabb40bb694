/*
 * Shows one cuisine tile and handles taps on it. bind sets the name and loads the icon by seoName.
 * If loading fails, it falls back to a coloured placeholder chosen by adapter position. A tap
 * starts the Serp screen filtered to this cuisine's name, then reports the click with the row's
 * ids and a 1-based position.
 */
package com.renvalio.home.recommendedcuisines

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.home.R
import com.renvalio.home.data.DisplayCuisine
import com.renvalio.home.data.DisplayCuisinesRow
import com.renvalio.location.UserLocation
import com.renvalio.media.ImageLoader

class RecommendedCuisinesViewHolder(itemView: View, private val serpDispatcher: SerpDispatcher, private val imageLoader: ImageLoader, private val recommendationsTracker: EventTracker, private val userLocation: UserLocation) : RecyclerView.ViewHolder(itemView) {

    private val nameView = itemView.findViewById<TextView>(R.id.recommended_cuisine_name)
    private val imageView = itemView.findViewById<ImageView>(R.id.recommended_cuisine_image)
    /**
     * Four placeholders are cycled by position, so adjacent failed tiles get different colours.
     */
    private val placeholderIcons = arrayOf(R.drawable.cuisine_filter_placeholder_green, R.drawable.cuisine_filter_placeholder_orange, R.drawable.cuisine_filter_placeholder_blue, R.drawable.cuisine_filter_placeholder_pink)

    /**
     * The userLocation parameter shadows the field of the same name. A null cuisineFilter sends a
     * null cuisines list, and a non-null one sends a one-element list.
     */
    private fun launchSerp(context: Context, userLocation: UserLocation, cuisineFilter: String?) {
        val cuisinesFilterList = cuisineFilter?.let { listOf(it) }
        // GooglePlacesLocation always sends postcode "". Any other location type yields no intent,
        // and nothing is started.
        val intent = when (userLocation) {
            is UserLocation.PostCode -> serpDispatcher.createSerpIntent(context, Dispatcher.Serp.Args.Postcode(postcode = userLocation.postCode, sortAndFiltersArgs = Dispatcher.Serp.SortAndFiltersArgs(cuisines = cuisinesFilterList)))
            is UserLocation.GooglePlacesLocation -> serpDispatcher.createSerpIntent(context, Dispatcher.Serp.Args.LatLong(latitude = userLocation.latitude, longitude = userLocation.longitude, postcode = "", title = userLocation.cityOrSuburb, sortAndFiltersArgs = Dispatcher.Serp.SortAndFiltersArgs(cuisines = cuisinesFilterList)))
            else -> null
        }
        intent?.let {
            context.startActivity(it)
        }
    }

    fun bind(displayCuisinesRow: DisplayCuisinesRow, cuisine: DisplayCuisine) {
        nameView.text = cuisine.name
        // The callback receives a success flag, and only a failed load replaces the image.
        imageLoader.loadCuisineIcon(imageView, cuisine.seoName) { success: Boolean ->
            if (!success) {
                // NO_POSITION means the holder has no current adapter position, so placeholder 0
                // is used. Otherwise position 6 gives 6 % 4 = 2, the blue placeholder.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    imageView.setImageResource(placeholderIcons[adapterPosition % placeholderIcons.size])
                } else {
                    imageView.setImageResource(placeholderIcons[0])
                }
            }
        }
        // adapterPosition is read when the tile is clicked, not at bind. The listener is replaced
        // on every bind.
        itemView.setOnClickListener {
            launchSerp(itemView.context, userLocation, cuisine.name)
            // The click is tracked after the launch. Position 0 is reported as "1". The row's
            // cuisineSetId and trackingId match those given to the carousel tracker.
            recommendationsTracker.trackClickedItem(trackingSource = "cuisines", componentId = displayCuisinesRow.cuisineSetId, componentTrackingId = displayCuisinesRow.trackingId, positionOfItemPlusOne = (adapterPosition + 1).toString(), contentIdOfItem = cuisine.seoName)
        }
    }
}
