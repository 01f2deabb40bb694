/*
 * Defines a serializable retailer record holding identity, address, logo, cuisine list, rating
 * figures and four availability flags, plus one shared placeholder instance.
 */
package com.privomex.assistant.model

import kotlinx.serialization.Serializable

@Serializable
data class Retailer(
    val name: String,
    val uniqueName: String,
    val id: String,
    val firstAddressLine: String,
    val city: String,
    val postcode: String,
    val logoUrl: String,
    val cuisines: List<Cuisine> = emptyList(),
    val starRating: Double,
    val ratingCount: Int,
    val isOpenForCollection: Boolean,
    val isOpenForDelivery: Boolean,
    val isTemporarilyOffline: Boolean,
    val isOpenNowForPreorder: Boolean
) {
    companion object {
        /**
         * Placeholder with blank strings, no cuisines, zero rating and count, and every flag
         * false.
         */
        val empty = Retailer("", "", "", "", "", "", "", emptyList(), 0.0, 0, false, false, false, false)
    }
}
