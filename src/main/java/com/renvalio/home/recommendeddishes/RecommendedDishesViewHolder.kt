/*
 * Binds one recommended dish card and handles taps on it. The bind method fills in the dish name,
 * the restaurant name and a bullet-joined price and delivery line, loads the image, and sets a
 * click listener. On a click the listener first reports it through the EventTracker. It then opens
 * the restaurant menu through the dispatcher, using whichever location the UserLocation holds.
 */
package com.renvalio.home.recommendeddishes

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.home.R
import com.renvalio.home.data.DisplayDish
import com.renvalio.home.data.DisplayDishesRow
import com.renvalio.location.UserLocation
import com.renvalio.media.ImageLoader
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.kotlin.buildBulletJoinedString
import com.renvalio.utilities.kotlin.makeColorSpan

internal class RecommendedDishesViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val globalRestaurantDispatcher: Dispatcher.GlobalRestaurant,
    private val userLocation: UserLocation,
    private val moneyFormatter: MoneyFormatter,
    private val recommendationsTracker: EventTracker,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The item view's context is used to build the color spans and to resolve string resources.
     */
    private val context: Context = itemView.context
    private val cardView: CardView = itemView.findViewById(R.id.container_recommended_dish)
    private val imageView: ImageView = itemView.findViewById(R.id.recommended_dish_image)
    private val nameView: TextView = itemView.findViewById(R.id.recommended_dish_name)
    private val restaurantNameView: TextView = itemView.findViewById(R.id.recommended_dish_restaurant_name)
    private val detailsView: TextView = itemView.findViewById(R.id.recommended_dish_details)

    /**
     * Called from the description's bindViewHolder with the carousel row, whose component and
     * tracking ids go into click events.
     */
    fun bind(displayDishesRow: DisplayDishesRow, dish: DisplayDish) {
        nameView.text = dish.name
        restaurantNameView.text = dish.restaurant.name
        // The price comes first, then the delivery-time string; the first span colors the text and
        // the second colors the bullet between them.
        detailsView.text = buildBulletJoinedString(
            context.makeColorSpan(R.color.text_color_default),
            context.makeColorSpan(R.color.bullet),
            listOf(
                moneyFormatter.formatMoney(dish.price),
                context.getString(R.string.recommended_restaurant_delivery, dish.restaurant.deliveryTime)
            )
        )

        imageLoader.loadDishImage(imageView, dish.imageUrl, null)

        // The listener is replaced on every bind, so a recycled holder reports its latest dish.
        // adapterPosition is read at click time and sent one-based as text: the first card sends
        // "1", and a holder with no adapter position (-1) sends "0".
        cardView.setOnClickListener { v ->
            recommendationsTracker.trackClickedItem(
                "dishes",
                displayDishesRow.componentId,
                displayDishesRow.trackingId,
                (adapterPosition + 1).toString(),
                dish.productId
            )
            // Copying userLocation into a local val allows the smart casts below. Any other
            // location type still records the click but opens nothing.
            when (val location = userLocation) {
                is UserLocation.PostCode -> {
                    // A postcode-only location passes its postcode, with latitude and longitude as
                    // null.
                    globalRestaurantDispatcher.goToRestaurantMenuScreen(
                        v.context,
                        restaurantId = dish.restaurant.id,
                        restaurantSeoName = dish.restaurant.seoName,
                        postcode = location.postCode,
                        latitude = null,
                        longitude = null,
                        restaurantName = dish.restaurant.name,
                        logoUrl = dish.restaurant.logoUrl,
                        ratingAverage = dish.restaurant.ratingAverage,
                        ratingCount = dish.restaurant.ratingCount
                    )
                }
                is UserLocation.GooglePlacesLocation -> {
                    // A places location supplies its postcode as well as its latitude and
                    // longitude.
                    globalRestaurantDispatcher.goToRestaurantMenuScreen(
                        v.context,
                        restaurantId = dish.restaurant.id,
                        restaurantSeoName = dish.restaurant.seoName,
                        postcode = location.postCode,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        restaurantName = dish.restaurant.name,
                        logoUrl = dish.restaurant.logoUrl,
                        ratingAverage = dish.restaurant.ratingAverage,
                        ratingCount = dish.restaurant.ratingCount
                    )
                }
                else -> Unit
            }
        }
    }

}
