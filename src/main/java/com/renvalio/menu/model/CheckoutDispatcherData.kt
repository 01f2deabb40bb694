package com.renvalio.menu.model

/**
 * What the menu hands on to checkout: the basket, the restaurant it is from and the amounts the
 * basket shows. restaurantUrl is the restaurant's seo name.
 */
data class CheckoutDispatcherData(
    val basketId: String,
    val address: String,
    val postCode: String,
    val city: String,
    val restaurantPhone: String,
    val restaurantName: String,
    val restaurantUrl: String,
    val restaurantId: Long,
    val itemQty: Int,
    val subtotalAmount: Double,
    val serviceCharge: Double,
    val bagFee: Double,
    val deliveryFee: Double,
    val discount: Double,
    val isDeliveryOrder: Boolean,
    val menuGroupId: String
)
