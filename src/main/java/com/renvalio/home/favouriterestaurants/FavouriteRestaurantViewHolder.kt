/*
 * Shows one favourite restaurant tile in a carousel and sends taps to the menu screen. bind fills
 * the name, a bullet-joined cuisine list and a rounded logo, then attaches a click listener. On a
 * tap, the listener first records an analytics event, then navigates using the user location that
 * was fixed when the holder was built. The kind of location decides which navigation overload
 * runs; any other kind only records the tap.
 */
package com.renvalio.home.favouriterestaurants

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.dispatcher.MenuDispatcher
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.location.UserLocation
import com.renvalio.utilities.kotlin.buildBulletJoinedString
import com.renvalio.utilities.kotlin.makeColorSpan
import com.renvalio.widget.transformation.RoundedCornersTransformation
import com.squareup.picasso.Picasso

internal class FavouriteRestaurantViewHolder(
    itemView: View,
    private val picasso: Picasso,
    private val menuDispatcher: MenuDispatcher,
    private val userLocation: UserLocation,
    private val eventTracker: EventTracker
) : RecyclerView.ViewHolder(itemView) {

    private val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.favourite_restaurant_constraint)
    private val nameView: TextView = itemView.findViewById(R.id.favourite_restaurant_name)
    private val logoView: ImageView = itemView.findViewById(R.id.favourite_restaurant_logo)
    private val cuisinesView: TextView = itemView.findViewById(R.id.favourite_restaurant_cuisines)

    /**
     * Cached once and reused for the colour spans, the logo transformation and menu navigation.
     */
    private val context: Context = itemView.context

    fun bind(displayRestaurantsRow: DisplayRestaurantsRow, displayRestaurant: DisplayRestaurant) {
        nameView.text = displayRestaurant.name

        cuisinesView.text = buildBulletJoinedString(
            context.makeColorSpan(
                R.color.text_color_default
            ),
            context.makeColorSpan(
                R.color.dividers_strokes_borders
            ),
            displayRestaurant.cuisines
        )

        // The default logo shows while loading and on failure, so a recycled tile does not keep
        // the previous restaurant's logo while the new one loads.
        picasso.load(displayRestaurant.logoUrl)
            .transform(RoundedCornersTransformation(context))
            .placeholder(R.drawable.default_logo)
            .error(R.drawable.default_logo)
            .into(logoView)

        // The listener captures the row and restaurant from this bind; binding again replaces it,
        // so a tap always refers to the current item.
        constraintLayout.setOnClickListener {

            eventTracker.trackClickedItem(
                trackingSource = "favourites",
                componentId = displayRestaurantsRow.componentId,
                componentTrackingId = displayRestaurantsRow.trackingId,
                positionOfItemPlusOne = (adapterPosition + 1).toString(),
                contentIdOfItem = displayRestaurant.id.toString()
            )

            // A Google Places location also passes latitude and longitude, while a postcode-only
            // location passes just the postcode.
            when (userLocation) {
                is UserLocation.GooglePlacesLocation -> {
                    menuDispatcher.goToMenuScreenFromFavouriteTile(
                        context,
                        displayRestaurant.seoName,
                        userLocation.postCode,
                        userLocation.latitude,
                        userLocation.longitude
                    )
                }

                is UserLocation.PostCode -> {
                    menuDispatcher.goToMenuScreenFromFavouriteTile(
                        context,
                        displayRestaurant.seoName,
                        userLocation.postCode
                    )
                }
                else -> Unit
            }
        }
    }
}
