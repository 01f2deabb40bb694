/*
 * Binds one recommended-restaurant card in a RecyclerView and wires its click to analytics and
 * navigation to the restaurant menu. bind runs bindDetails first, then hands the holder to the
 * FocusPropertyHandler. bindDetails fills every view and hides focusProperty1, so the handler
 * alone decides what that slot shows and whether it is visible. focusProperty1 and focusProperty2
 * are public so that handler implementations can write to them.
 */
package com.renvalio.home.recommendedrestaurants

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.home.recommendedrestaurants.focus.FocusPropertyHandler
import com.renvalio.location.UserLocation
import com.renvalio.media.ImageLoader
import com.renvalio.utilities.kotlin.buildBulletJoinedString
import com.renvalio.utilities.kotlin.makeColorSpan
import com.renvalio.utilities.ui.goneIf
import com.renvalio.widget.transformation.RoundedCornersTransformation
import com.squareup.picasso.Picasso

class RecommendedRestaurantsViewHolder(
    itemView: View,
    private val focusPropertyHandler: FocusPropertyHandler,
    private val picasso: Picasso,
    private val globalRestaurantDispatcher: Dispatcher.GlobalRestaurant,
    private val imageLoader: ImageLoader,
    private val recommendationsTracker: EventTracker,
    private val userLocation: UserLocation
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Taken from the item view and used for string resources, color spans and the logo's
     * rounded-corner transformation.
     */
    private val context = itemView.context
    private val container: ConstraintLayout =
        itemView.findViewById(R.id.container_recommended_restaurant)
    private val restaurantName: TextView =
        itemView.findViewById(R.id.recommended_restaurant_name)
    private val logo: ImageView = itemView.findViewById(R.id.recommended_restaurant_logo)
    private val cuisines: TextView =
        itemView.findViewById(R.id.recommended_restaurant_cuisines)
    private val rating: RatingBar = itemView.findViewById(R.id.recommended_restaurant_rating)
    private val ratingsCount: TextView =
        itemView.findViewById(R.id.recommended_restaurant_ratings_count)
    private val primaryDeal: TextView =
        itemView.findViewById(R.id.recommended_restaurant_primary_deal)
    private val background: ImageView =
        itemView.findViewById(R.id.recommended_restaurant_background)
    /**
     * Public so FocusPropertyHandler implementations can set its text and visibility; bindDetails
     * hides it on every bind before they run.
     */
    val focusProperty1: TextView =
        itemView.findViewById(R.id.recommended_restaurant_focus_property_1)
    val focusProperty2: TextView =
        itemView.findViewById(R.id.recommended_restaurant_focus_property_2)

    /**
     * Sets every view and the click listener on each bind, so a recycled holder keeps nothing from
     * the restaurant it showed before.
     */
    private fun bindDetails(
        displayRestaurantsRow: DisplayRestaurantsRow,
        restaurant: DisplayRestaurant
    ) {
        restaurantName.text = restaurant.name
        rating.rating = restaurant.ratingStars.toFloat()
        ratingsCount.text = restaurant.ratingCount.toString()
        // Reads the value back from the RatingBar, so the check uses the float that was just set.
        // Zero stars picks the "none" description; otherwise the format gets the rating and the
        // count text, for example 4.0 and "120".
        ratingsCount.contentDescription = if (rating.rating == 0F) {
            context.getString(R.string.home_rating_bar_average_none_content_description)
        } else {
            String.format(
                context.getString(R.string.home_rating_bar_average_content_description),
                rating.rating,
                ratingsCount.text
            )
        }
        primaryDeal.text = restaurant.primaryDeal
        // Hidden when the deal is null, empty or only whitespace.
        primaryDeal.goneIf(restaurant.primaryDeal.isNullOrBlank())

        val textColorBold = context.makeColorSpan(R.color.text_color_default)
        val textColorGray = context.makeColorSpan(R.color.dividers_strokes_borders)
        // The cuisine names are joined with bullets, styled with the default-text and gray color
        // spans.
        cuisines.text = buildBulletJoinedString(textColorBold, textColorGray, restaurant.cuisines)

        // Hidden here so the focus handler that runs after this decides; if no handler shows it,
        // it stays gone.
        focusProperty1.goneIf(true)

        // An anonymous function invoked at once, which fills the distance into the miles format
        // string.
        focusProperty2.text = fun(): String {
            return context.getString(
                R.string.recommended_restaurant_miles,
                restaurant.distance
            )
        }()
        // Puts the pin icon on the left; a zero means no drawable on that side.
        focusProperty2.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.iconography_pin,
            0,
            0,
            0
        )

        // The default logo shows while the image loads and also when loading fails.
        picasso.load(restaurant.logoUrl)
            .transform(RoundedCornersTransformation(context))
            .placeholder(R.drawable.default_logo)
            .error(R.drawable.default_logo)
            .into(logo)
        // A missing cuisine SEO name is passed as an empty string.
        imageLoader.loadRestaurantImage(
            background,
            restaurant.id,
            restaurant.firstCuisineSeoName ?: "",
            null
        )
        // The listener is replaced on each bind, so it captures the restaurant and row bound now.
        container.setOnClickListener {
            // adapterPosition is read at click time and sent 1-based, so the first card, at
            // position 0, is reported as "1".
            recommendationsTracker.trackClickedItem(
                "restaurants",
                displayRestaurantsRow.componentId,
                displayRestaurantsRow.trackingId,
                (adapterPosition + 1).toString(),
                restaurant.id.toString()
            )

            // PostCode passes null latitude and longitude, while GooglePlacesLocation passes its
            // coordinates; any other location type does nothing, although the click has already
            // been tracked.
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (userLocation) {
                is UserLocation.PostCode -> {
                    globalRestaurantDispatcher.goToRestaurantMenuScreen(
                        it.context,
                        restaurant.id,
                        restaurant.seoName,
                        userLocation.postCode,
                        null,
                        null,
                        restaurant.name,
                        restaurant.logoUrl,
                        restaurant.ratingAverage,
                        restaurant.ratingCount
                    )
                }
                is UserLocation.GooglePlacesLocation -> {
                    globalRestaurantDispatcher.goToRestaurantMenuScreen(
                        it.context,
                        restaurant.id,
                        restaurant.seoName,
                        userLocation.postCode,
                        userLocation.latitude,
                        userLocation.longitude,
                        restaurant.name,
                        restaurant.logoUrl,
                        restaurant.ratingAverage,
                        restaurant.ratingCount
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * The order matters: the details reset focusProperty1 before the handler sets it.
     */
    fun bind(displayRestaurantsRow: DisplayRestaurantsRow, restaurant: DisplayRestaurant) {
        bindDetails(displayRestaurantsRow, restaurant)
        focusPropertyHandler.apply(context, this, restaurant)
    }
}
