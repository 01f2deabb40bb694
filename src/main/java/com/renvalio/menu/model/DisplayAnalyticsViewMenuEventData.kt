package com.renvalio.menu.model

/**
 * What the ViewMenu analytics event reports about the menu on screen.
 */
data class DisplayAnalyticsViewMenuEventData(
    val restaurantId: String,
    val restaurantSeoName: String,
    val restaurantOffer: String,
    val serviceTypes: List<String>,
    val minimumOrderValue: Double,
    val deliveryAboveThreshold: Double,
    val deliveryBelowThreshold: Double,
    val openStatus: String,
    val menuId: String,
    val serviceType: String,
    val numberOfCategories: Int,
    val numberOfSimpleItems: Int,
    val numberOfItemsTotal: Int
)
