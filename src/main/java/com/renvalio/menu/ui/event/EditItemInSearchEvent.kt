/*
 * UiEvent pairing a DisplayItem with a restaurant id; equality compares both values.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayItem

data class EditItemInSearchEvent(
    val item: DisplayItem,
    val restaurantId: String
) : UiEvent()
