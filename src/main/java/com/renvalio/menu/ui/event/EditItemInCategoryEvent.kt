/*
 * UiEvent wrapping a DisplayItem and restaurant id; both offer flags default to false when the
 * caller omits them.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayItem

data class EditItemInCategoryEvent(
    val item: DisplayItem,
    val restaurantId: String,
    val hasBogofOffer: Boolean = false,
    val hasBogohpOffer: Boolean = false
) : UiEvent()
