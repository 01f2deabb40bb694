/*
 * Serializable record pairing a retailer's opening times with its id, country code, name and an
 * optional logo URL.
 */
package com.privomex.assistant.model

import kotlinx.serialization.Serializable

@Serializable
data class RetailerInfo(
    val openingTimes: RetailerOpeningTimes,
    val restaurantId: String,
    val countryCode: String,
    val retailerName: String,
    val logoUrl: String?
)
