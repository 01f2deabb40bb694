package com.renvalio.basketapi.repository

/**
 * The basket the customer is filling, as saved in the basket cache. Every value is null when no
 * basket was saved.
 */
data class BasketMetaData(
    val basketId: String?,
    val restaurantSeoName: String?,
    val serviceType: String?,
    val menuGroupId: String?
)
