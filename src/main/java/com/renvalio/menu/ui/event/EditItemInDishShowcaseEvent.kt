/*
 * UiEvent data class holding only a variation id and a restaurant id.
 */
package com.renvalio.menu.ui.event

data class EditItemInDishShowcaseEvent(
    val variationId: String,
    val restaurantId: String
    ) : UiEvent()
