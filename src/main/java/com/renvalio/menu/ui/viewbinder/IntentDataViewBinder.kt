/*
 * Reads the launching intent's extras and sets up the landing page view according to where the
 * user came from. The flags are checked in a fixed order: reorder, deep link, search results,
 * orders, then favourites, and only the first true one acts. A search-results launch fills the
 * name, the optional logo and ratings, and the cuisines, then shows item and service placeholders.
 * An order launch fills the name and logo and shows service and cuisine placeholders.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Intent

class IntentDataViewBinder(private val view: LandingPageView) {

    fun bind(intent: Intent?) {
        // A null intent or missing extras does nothing. Bundle.getBoolean returns false for an
        // absent key, so a missing flag falls through to the next check.
        intent?.extras?.let { extras ->
            if (extras.getBoolean("from_reorder")) {
                view.showBasketReorder()
            } else {
                if (extras.getBoolean("Dispatcher.DeepLink")) {
                    view.showDeepLinkProgress()
                } else {
                    val fromSerp = extras.getBoolean("from_serp")
                    if (fromSerp) {
                        val restaurantName = extras.getString("restaurant_name") ?: ""
                        view.setRestaurantName(restaurantName)

                        // The containsKey guards stop the view from receiving Bundle defaults,
                        // such as an empty logo, 0.0 or 0, when the caller supplied no value.
                        if (extras.containsKey("logo_url")) {
                            val logoUrl = extras.getString("logo_url") ?: ""
                            view.setLogo(logoUrl)
                        }

                        if (extras.containsKey("rating_average")) {
                            val ratingAverage = extras.getDouble("rating_average").toFloat()
                            view.showRatingAverage(ratingAverage)
                        }

                        if (extras.containsKey("rating_count")) {
                            val ratingCount = extras.getInt("rating_count").toLong()
                            view.showRatingCount(ratingCount)
                        }

                        val cuisines = extras.getString("cuisines") ?: ""
                        view.setCuisines(cuisines)

                        view.showPlaceHolders(
                            recyclerItems = true,
                            serviceInfo = true,
                            cuisineInfo = false
                        )
                    } else {
                        val fromOrders = extras.getBoolean("from_order")
                        if (fromOrders) {
                            val restaurantName = extras.getString("restaurant_name") ?: ""
                            view.setRestaurantName(restaurantName)

                            val imageUrl = extras.getString("logo_url") ?: ""
                            view.setLogo(imageUrl)

                            // recyclerItems is left at its interface default of true.
                            view.showPlaceHolders(
                                serviceInfo = true,
                                cuisineInfo = true
                            )
                        } else {
                            val fromFavourites = extras.getBoolean("from_favourites")
                            if (fromFavourites) {
                                view.requestShowingFavouritesOverlay()
                            }
                        }
                    }
                }
            }
        }
    }
}
