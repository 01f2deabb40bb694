/*
 * Holds restaurant details as plain fields and derives a grocery flag from storefrontType.
 */
package app.order

import app.storefront.StorefrontType

data class RestaurantInfo(
    val id: String,
    val seoName: String,
    val displayName: String,
    val restaurantImages: RestaurantImages?,
    val contactNumber: String,
    val timeZone: String,
    val nextOpensAt: String?,
    val nextClosesAt: String?,
    val isClosed: Boolean,
    val postalAddress: AddressInfo,
    val capabilities: Capabilities,
    val cuisine: List<Cuisine2>,
    val brandId: String?,
    val brandName: String?,
    val storefrontType: String?
) {
    /**
     * Recomputed on every read, with no caching: the nullable storefrontType string goes to
     * StorefrontType.fromValue, and only a GROCERY result gives true.
     */
    val isGrocery: Boolean
        get() = StorefrontType.fromValue(storefrontType) == StorefrontType.GROCERY
}
