package com.renvalio.home

/**
 * Navigation event to show the recent order feedback dialog
 */
data class ShowValreNiaDialog(
    val orderId: String,
    val restaurantId: String,
    val restaurantName: String,
    val restaurantLogoUrl: String,
    val customerName: String,
    val daysSinceOrderPlaced: Long
) : NavigationEvent()
