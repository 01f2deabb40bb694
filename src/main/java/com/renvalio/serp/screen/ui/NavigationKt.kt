/*
 * Turns SerpViewModel navigation events into screen changes for SearchResultsActivity.
 * handleNavigation subscribes once to navigationEvents. A restaurant event is passed to the menu
 * dispatcher with the restaurant details and a postcode chosen by a feature flag, and a search
 * event closes the activity.
 */
@file:JvmName("NavigationKt")

package com.renvalio.serp.screen.ui

import androidx.lifecycle.Observer

import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.serp.screen.ui.event.GoToRestaurantScreenEvent
import com.renvalio.serp.screen.ui.event.GoToSearchScreenEvent
import com.renvalio.serp.screen.ui.event.NavigationEvent
import com.renvalio.serp.screen.viewmodel.SerpViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
fun handleNavigation(viewModel: SerpViewModel,
                     activity: SearchResultsActivity,
                     featureFlagManager: FeatureFlagManager,
                     menuDispatcher: Dispatcher.Menu){
    // Bound to the activity's lifecycle, so the observer is dropped when the activity is
    // destroyed; event types that match neither branch are ignored.
    viewModel.navigationEvents.observe(activity, Observer{event: NavigationEvent ->
        when(event){
            is GoToRestaurantScreenEvent -> {
                goToRestaurantMenu(event, activity, featureFlagManager, menuDispatcher)
            }
            is GoToSearchScreenEvent -> {
                // Going back to search means finishing this activity rather than opening a new
                // search screen.
                activity.finish()
            }
        }
    }
    )
}

// Uses the delivery postcode when the flag is on, otherwise the search postcode
private fun postcodeFor(event: GoToRestaurantScreenEvent, featureFlagManager: FeatureFlagManager) =
    if(featureFlagManager.isFlagEnabled(Flag.USE_DELIVERY_ZIPCODE)) event.deliveryPostcode else event.searchQuery.postcode

@ExperimentalCoroutinesApi
@FlowPreview
private fun goToRestaurantMenu(
    event: GoToRestaurantScreenEvent,
    activity: SearchResultsActivity,
    featureFlagManager: FeatureFlagManager,
    menuDispatcher: Dispatcher.Menu
) {
    val deliveryAddress = postcodeFor(event, featureFlagManager)
    // The chosen postcode goes in as areaId, and latitude and longitude are null when the query
    // has no position. The final argument is always passed as null.
    menuDispatcher.goToMenuScreenFromSerp(
        activity,
        restaurantSeoName = event.seoName,
        restaurantName = event.restaurantName,
        logoUrl = event.restaurantLogo,
        cuisines = event.cuisineTypes,
        ratingAverage = event.ratingAverage,
        ratingCount = event.ratingCount,
        areaId = deliveryAddress,
        latitude = event.searchQuery.position?.latitude,
        longitude = event.searchQuery.position?.longitude,
        null
    )
}
