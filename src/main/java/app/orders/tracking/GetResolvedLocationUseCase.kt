/*
 * Works out which address text and coordinates to show for an order, and whether they came from
 * the user's most recent search. resolveLocation fetches that search once and hands it to both
 * resolveAddress and resolveCoordinates. Each resolver returns a pair of a from-recent-search flag
 * and a value. The two flags are ORed into the acknowledgement flag of the returned
 * ResolvedLocation.
 */
package app.orders.tracking

import config.CountryOrdersConfig
import order.Coordinates
import app.order.Order
import search.GetMostRecentSearchUseCase
import searchhistory.RecentSearch
import tracking.ResolvedLocation
import java.util.Locale

internal class GetResolvedLocationUseCase(
    private val countryOrdersConfig: CountryOrdersConfig,
    private val getMostRecentSearchUseCase: GetMostRecentSearchUseCase,
) {

    /**
     * The recent search wins only when its coordinates pass hasValidCoordinates; otherwise the
     * consumer location is used, then the restaurant location, and the result may be null.
     */
    private fun resolveCoordinates(
        order: Order,
        mostRecentAddressResult: RecentSearch?,
    ): Pair<Boolean, Coordinates?> {
        val restaurantLocation = order.restaurantInfo.address.location
        val consumerLocation = order.consumerInfo.address.location
        val shouldUseSavedLocation = mostRecentAddressResult != null && mostRecentAddressResult.hasValidCoordinates()

        return if (shouldUseSavedLocation) {
            // The !! cannot throw, because shouldUseSavedLocation is only true when the search is
            // non-null.
            true to Coordinates(
                latitude = mostRecentAddressResult!!.latitude,
                longitude = mostRecentAddressResult.longitude
            )
        } else {
            false to (consumerLocation ?: restaurantLocation)
        }
    }

    /**
     * Priority runs from the location key (only when countryOrdersConfig is enabled), to the
     * recent search name, to the consumer postal text, to the restaurant postal text; only the
     * recent-search branch sets the flag to true.
     */
    private fun resolveAddress(
        order: Order,
        mostRecentAddressResult: RecentSearch?,
    ): Pair<Boolean, String?> {
        val locationKey = order.buildLocationKey()
        val mostRecentAddress = mostRecentAddressResult?.name
        val restaurantAddress = order.restaurantInfo.address.postalCodeText
        val consumerAddress = order.consumerInfo.address.postalCodeText

        return when {
            countryOrdersConfig.isEnabled() && locationKey.isNullOrEmpty()
                .not() -> false to locationKey

            mostRecentAddress.isNullOrEmpty()
                .not() -> true to mostRecentAddress

            else -> when {
                // An empty consumer postal text falls back to the restaurant's, which is returned
                // even if it is also empty.
                consumerAddress.isEmpty() -> false to restaurantAddress
                else -> false to consumerAddress
            }
        }
    }

    /**
     * The key is built from the restaurant address, not the consumer's; if the city and locality
     * are both empty, or the postal code is empty, it returns null.
     */
    private fun Order.buildLocationKey(): String? {
        val orderAddress = restaurantInfo.address
        val city = orderAddress.city.ifEmpty { orderAddress.locality }
        val postalCode = orderAddress.postalCode

        return if (city.isEmpty() || postalCode.isEmpty()) {
            null
        } else {
            "${postalCode.toSlug()}-${city.toSlug()}"
        }
    }

    private fun RecentSearch.hasValidCoordinates(): Boolean {
        val isValidLatitude = latitude.isValidCoordinate()
        val isValidLongitude = longitude.isValidCoordinate()
        // Only the exact pair (0.0, 0.0) is rejected; a single zero coordinate still counts as
        // valid.
        val isZeroCoordinates = latitude == 0.0 && longitude == 0.0

        return isValidLatitude && isValidLongitude && isZeroCoordinates.not()
    }

    private fun Double.isValidCoordinate(): Boolean {
        return this != Double.MAX_VALUE
    }

    /**
     * Trims the ends, turns each inner space into a hyphen and lowercases it, so "AB1 2CD" and
     * "New Town" give the key "ab1-2cd-new-town". Two spaces in a row give two hyphens.
     */
    private fun String.toSlug(): String {
        return this
            .trim {
                it.isWhitespace()
            }.replace(" ", "-")
            .lowercase(Locale.ROOT)
    }

    suspend fun resolveLocation(order: Order,): ResolvedLocation {
        val mostRecentAddressResult = getMostRecentSearchUseCase()
        val (isAddressResolved, resolvedLocationAddress) = resolveAddress(order, mostRecentAddressResult)
        val (isCoordinateResolved, resolvedLocationCoordinate) = resolveCoordinates(order, mostRecentAddressResult)
        // True if either the address or the coordinates came from the recent search. An address
        // taken from the location key leaves its half false.
        val isUserLocationChangeAcknowledged = isAddressResolved || isCoordinateResolved

        return ResolvedLocation(resolvedLocationAddress, isUserLocationChangeAcknowledged, resolvedLocationCoordinate)
    }
}
