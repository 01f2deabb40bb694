/*
 * Routes the user from a past order to where it can be reordered: home, the restaurant page, a
 * location screen, or a reorder screen that carries the order. Every route goes through the
 * injected Navigator with the caller's Context. openReorder chooses between the restaurant and
 * location screens using ReorderEligibility and the slug. openReorderWithLocation never checks
 * eligibility and always builds a ReorderDestination.
 */
package app.reorder

import android.content.Context
import app.destinations.ReorderLocationDestination
import app.destinations.RestaurantDestination
import app.home.HomeDestination
import app.location.ResolvedLocation
import app.navigation.Navigator
import app.order.Order
import app.orderhistory.ReorderEligibility
import com.renvalio.navigation.destinations.reorder.ReorderDestination

class ReorderNavigator(private val navigator: Navigator) {

    fun openHome(context: Context) {
        navigator.navigate(context, HomeDestination())
    }

    fun openReorder(context: Context, order: Order, resolvedLocation: ResolvedLocation) {
        val slug = order.restaurantInfo.slug
        // The restaurant page needs a slug, so an eligible order with an empty slug still falls
        // through to the location screen.
        if (ReorderEligibility.canOpenRestaurant(order) && slug.isNotEmpty()) {
            navigator.navigate(
                context,
                RestaurantDestination(
                    restaurantSlug = slug,
                    openingState = ""
                )
            )
        } else {
            // The location fields come from the resolved location, and latitude and longitude stay
            // null when no position is resolved. A missing thumbnail gives an empty image URL.
            navigator.navigate(
                context,
                ReorderLocationDestination(
                    restaurantSlug = slug,
                    restaurantName = order.restaurantInfo.name,
                    imageUrl = order.restaurantInfo.images?.thumbnail?.uri ?: "",
                    name = resolvedLocation.name,
                    manuallySet = resolvedLocation.isManual,
                    latitude = resolvedLocation.location?.latitude,
                    longitude = resolvedLocation.location?.longitude
                )
            )
        }
    }


    fun openReorderWithLocation(context: Context, order: Order, resolvedLocation: ResolvedLocation) {
        val locationParams = ReorderDestination.LocationParams(
            name = resolvedLocation.name,
            manuallySet = resolvedLocation.isManual,
            latitude = resolvedLocation.location?.latitude,
            longitude = resolvedLocation.location?.longitude,
        )
        // Upsell is switched off here, and the location travels as one LocationParams value
        // instead of separate fields.
        navigator.navigate(
            context,
            ReorderDestination(
                orderId = order.id,
                orderFriendlyId = order.friendlyId,
                restaurantId = order.restaurantInfo.restaurantId,
                slug = order.restaurantInfo.slug,
                autoUpsell = false,
                locationParams = locationParams
            )
        )
    }
}
