package com.renvalio.orders.utils

import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.orders.config.CountryOrdersConfig
import app.order.Geoposition
import app.order.Order
import java.util.Locale
import javax.inject.Inject

/**
 * Resolves the best available location for a completed order.
 *
 * [resolvePostcode] follows a priority depending on [CountryOrdersConfig.requirePostcodeValidation]:
 *   - `true`: postcode built from the restaurant address first, then the Recent Search cached postcode, then the
 *     delivery address postcode, then the restaurant postcode.
 *   - `false`: Recent Search cached postcode first, then the delivery address postcode, then the restaurant postcode.
 *
 * [resolveGeoposition] prefers a valid cached Recent Search geoposition, falling back to the order's consumer
 * delivery address or restaurant coordinates.
 */
class LocationResolver @Inject constructor(
    private val countryOrdersConfig: CountryOrdersConfig,
    private val recentSearchManager: RecentSearchManager,
) {

    /**
     * @property bestPostcode      Best available postcode.
     * @property isSearchLocation  True when [bestPostcode] or [bestConsumerGeoPosition] came from the Recent Search cache.
     * @property bestConsumerGeoPosition Best available coordinate: Recent Search cache first, then order delivery/restaurant coords.
     */
    data class ResolvedLocation(
        val bestPostcode: String,
        val isSearchLocation: Boolean,
        val bestConsumerGeoPosition: Geoposition?,
    )

    fun resolveLocation(order: Order): ResolvedLocation {
        val (usesRecentSearchPostcode, postcode) = resolvePostcode(order)
        /**
         * A cached geoposition sets isSearchLocation even when the postcode came from the order
         * itself.
         */
        val (usesRecentSearchGeoPosition, geoPosition) = resolveGeoposition(order)
        return ResolvedLocation(
            bestPostcode = postcode,
            isSearchLocation = usesRecentSearchPostcode || usesRecentSearchGeoPosition,
            bestConsumerGeoPosition = geoPosition,
        )
    }

    /**
     * Resolves the best postcode and whether it came from the Recent Search cache.
     *
     * Priority order depends on [CountryOrdersConfig.requirePostcodeValidation]:
     * - `true`: built restaurant postcode → cached → delivery address → restaurant postcode.
     * - `false`: cached → delivery address → restaurant postcode.
     *
     * Returns a [Pair] of (usesRecentSearchPostcode, valueString).
     *
     * @see buildRestaurantPostcode
     */
    private fun resolvePostcode(order: Order): Pair<Boolean, String> {
        // When validation is required, the built restaurant postcode wins over the Recent Search
        // postcode and is never reported as a search location.
        if (countryOrdersConfig.requirePostcodeValidation) {
            val restaurantPostcode = buildRestaurantPostcode(order)
            if (!restaurantPostcode.isNullOrEmpty()) return false to restaurantPostcode
        }

        // An empty cached postcode counts as absent.
        val searchPostcode = recentSearchManager.mostRecentSearch?.postcode?.takeIf { it.isNotEmpty() }
        if (searchPostcode != null) return true to searchPostcode

        // The last fallback is returned even when it is empty, so bestPostcode can be "".
        return order.consumerInfo.deliveryAddress.postalCode.takeIf { it.isNotEmpty() }?.let { false to it }
            ?: (false to order.restaurantInfo.postalAddress.postalCode)
    }

    /**
     * Resolves the best consumer geoposition and whether it came from the Recent Search cache.
     * Returns a [Pair] of (usesRecentSearch, geoposition).
     *
     * Priority: Recent Search cache → consumer delivery coords → restaurant coords.
     */
    private fun resolveGeoposition(order: Order): Pair<Boolean, Geoposition?> {
        val recentSearch = recentSearchManager.mostRecentSearch
        // Cached coordinates are used only if neither axis is Double.MAX_VALUE and they are not
        // both zero.
        if (recentSearch != null && isValidLocation(recentSearch.latitude, recentSearch.longitude)) {
            return true to Geoposition(latitude = recentSearch.latitude, longitude = recentSearch.longitude)
        }
        // This is null when neither the delivery address nor the restaurant has a location.
        return false to (order.consumerInfo.deliveryAddress.location ?: order.restaurantInfo.postalAddress.location)
    }

    /**
     * Builds a `postalCode-city` string from the restaurant's address, or null when either part is empty.
     */
    private fun buildRestaurantPostcode(order: Order): String? {
        val postalAddress = order.restaurantInfo.postalAddress
        // Destructuring is positional: the second, fourth and fifth components become city,
        // locality and postal code, so reordering the address components changes them silently.
        val (_, rawCity, _, rawLocality, postalCode) = postalAddress

        // Locality is preferred over city. For example, postal code "EC1A 1BB" with city "London"
        // gives "ec1a-1bb-london".
        val city = rawLocality.takeIf { it.isNotEmpty() } ?: rawCity
        if (city.isEmpty() || postalCode.isEmpty()) return null

        val normalizedCity = normalizePostcode(city)
        val normalizedPostcode = normalizePostcode(postalCode)
        return "$normalizedPostcode-$normalizedCity"
    }

    /**
     * Normalises a string: trims, replaces spaces with dashes, and lowercases.
     */
    private fun normalizePostcode(postcode: String): String {
        // Each space becomes its own dash, so "Le  Mans" gives "le--mans". Lowercasing uses the
        // device's default locale, so the result can differ between locales.
        return postcode.trim()
            .replace(" ", "-")
            .lowercase(Locale.getDefault())
    }

    private fun isValidLocation(latitude: Double, longitude: Double): Boolean {
        // A zero on one axis alone is accepted. Only the exact (0, 0) pair is rejected.
        return isValidCoordinate(latitude)
                && isValidCoordinate(longitude)
                && (latitude != 0.0 || longitude != 0.0)
    }

    private fun isValidCoordinate(value: Double): Boolean = value != Double.MAX_VALUE
}
