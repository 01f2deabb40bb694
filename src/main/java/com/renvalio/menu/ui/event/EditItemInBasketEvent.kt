/*
 * UiEvent data class holding restaurant, product and category ids plus a list of basket product
 * ids.
 */
package com.renvalio.menu.ui.event

data class EditItemInBasketEvent(
    val restaurantId: String,
    val productId: String,
    val basketProductIds: List<String>,
    val categoryId: String
) : UiEvent()
