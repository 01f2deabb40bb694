package com.renvalio.serp.screen.model.models.data

/**
 * Flat copy of a Restaurant as it is sent to GTM when its card was seen; lists are joined into
 * comma separated strings.
 */
data class RestaurantImpression(
    val id: Long,
    val name: String,
    val seoName: String?,
    val status: String,
    val serviceType: String,
    val preorder: Boolean,
    val defaultDisplayRank: Int,
    val dealDisplayRank: Double,
    val newnessDate: String,
    val cuisineTypeIds: String,
    val cuisineTypeNames: String,
    val labels: String,
    val tags: String,
    val logoStandardUrls: String,
    val hasRegularOffer: Double,
    val hasNewCustomerOffer: Double,
    val ratingStars: Double?,
    val numberOfRatings: Int?,
    val usersAverageRating: Double?,
    val openingTime: String?,
    val deliveryOpeningTime: String?,
    val driveDistance: Double?,
    val minimumDeliveryValue: Double,
    val deliveryChargeMin: Double,
    val deliveryChargeMax: Double,
    val deliveryPostcode: String?,
    val postcode: String?,
    val city: String?,
    val deliveryType: String,
    val impressionNumber: Long
)
