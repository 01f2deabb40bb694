package com.renvalio.configuration.network

/**
 * The service base URLs of one country in one environment.
 */
data class CountryNetworkUrls(
    val apiUrl: String,
    val consumerApiUrl: String,
    val loginApiUrl: String,
    val checkoutUrl: String,
    val googleApiUrl: String,
    val loggingUrl: String,
    val menuCdnUrl: String,
    val globalMenuCdnUrl: String,
    val cloudinaryImageBaseUrl: String,
    val cloudinaryCloudName: String,
    val hygieneRatingsCdn: String,
    val restaurantTrackingUrl: String,
    val crossSellUrl: String,
    val kongApiUrl: String,
    val loqateApiUrl: String
)
