package com.renvalio.home.data

/**
 * A restaurant as the home feed shows it in its carousels: name, logo, rating, cuisines, its first
 * deal, delivery cost, minimum order and time, distance, its brand and whether it is open now.
 */
data class DisplayRestaurant(
    val id: Long,
    val name: String,
    val seoName: String,
    val brandName: String?,
    val logoUrl: String?,
    val isOpenNow: Boolean,
    val isNew: Boolean,
    val isPremier: Boolean,
    val isSponsored: Boolean,
    val ratingAverage: Double?,
    val ratingCount: Int?,
    val ratingStars: Double,
    val cuisines: List<String>,
    val firstCuisineSeoName: String?,
    val primaryDeal: String?,
    val deliveryCost: Double?,
    val minDeliveryValue: Double?,
    val deliveryTime: String?,
    val distance: Double?
)
