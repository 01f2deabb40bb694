/*
 * Turns the view model's navigation events into screen changes for SearchResultsActivity.
 * observeNavigation subscribes with the activity as owner and dispatches each event by type.
 * Restaurant events lead to SerpParams or LocationSearchParams navigation, EmptyEvent finishes the
 * activity, ItemVariation shows an ErrorMessage and OpenBasketEvent navigates to ButtonColors. The
 * public open functions only delegate to the private launch helpers.
 */
package app.serp.navigation

import androidx.lifecycle.Observer
import navigator.Navigator
import screens.ButtonColors
import screens.ErrorMessage
import com.renvalio.serp.screen.ui.SearchResultsActivity
import app.events2.EmptyEvent
import app.events2.GoToRestaurantScreenEvent
import events.ItemVariation
import events.OpenBasketEvent
import viewmodel.GetBogofBogohpOffersForCategories
import features.FeatureFlag
import featureflags.FeatureFlagManager
import destinations.LocationSearchParams
import destinations.SerpParams
import destinations.SourceScreen

fun openSerpWithLocation(event: GoToRestaurantScreenEvent, activity: SearchResultsActivity, featureFlagManager: FeatureFlagManager, navigator: Navigator) =
    launchSerpWithLocation(event, activity, featureFlagManager, navigator)

fun openSerpWithoutLocation(event: GoToRestaurantScreenEvent, activity: SearchResultsActivity, navigator: Navigator) =
    launchSerpWithoutLocation(event, activity, navigator)

/**
 * With USE_DELIVERY_ZIPCODE enabled, the restaurant screen receives the delivery postcode;
 * otherwise it receives the address from the search query.
 */
private fun resolveLocationText(navigationEvent: GoToRestaurantScreenEvent, featureFlagManager: FeatureFlagManager) =
    if (featureFlagManager.isEnabled(FeatureFlag.USE_DELIVERY_ZIPCODE)) {
        navigationEvent.deliveryPostcode
    } else {
        navigationEvent.searchQuery.address
    }

private fun launchSerpWithLocation(event: GoToRestaurantScreenEvent, activity: SearchResultsActivity, featureFlagManager: FeatureFlagManager, navigator: Navigator) {
    // Latitude and longitude come from separate latLng() calls and are null whenever latLng()
    // returns null; the source screen is always SERP.
    val intent = SerpParams(
        event.seoName, event.restaurantName, event.restaurantLogo, event.cuisineTypes, event.ratingAverage, event.ratingCount,
        resolveLocationText(event, featureFlagManager), event.searchQuery.latLng()?.lat,
        event.searchQuery.latLng()?.lng, SourceScreen.SERP, event.dishVariationId,
        event.serviceType
    )
    navigator.navigate(activity, intent)
}

private fun launchSerpWithoutLocation(event: GoToRestaurantScreenEvent, activity: SearchResultsActivity, navigator: Navigator) {
    // Only the seo name, delivery postcode and coordinates are passed on; restaurant details, dish
    // variation and service type are dropped.
    val intent = LocationSearchParams(
        event.seoName, event.deliveryPostcode, event.searchQuery.latLng()?.lat,
        event.searchQuery.latLng()?.lng
    )
    navigator.navigate(activity, intent)
}

fun observeNavigation(
    viewModel: GetBogofBogohpOffersForCategories,
    activity: SearchResultsActivity,
    featureFlagManager: FeatureFlagManager,
    navigator: Navigator
) {
    // Events of any other type match no branch and are ignored.
    viewModel.navigationEvents.observe(activity, Observer { event ->
        when (event) {
            is GoToRestaurantScreenEvent -> {
                // Favorites reached from reorder skip SerpParams and go to LocationSearchParams
                // instead.
                if (event.isFavoriteAndFromReorder()) {
                    openSerpWithoutLocation(event, activity, navigator)
                } else {
                    openSerpWithLocation(event, activity, featureFlagManager, navigator)
                }
            }
            is EmptyEvent -> activity.finish()
            is ItemVariation -> navigator.navigate(activity, ErrorMessage(event.message))
            is OpenBasketEvent -> navigator.navigate(activity, ButtonColors())
        }
    })
}
