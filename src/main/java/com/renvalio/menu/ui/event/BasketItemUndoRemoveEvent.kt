/*
 * Pairs a display basket item with its data-set position for undoing a removal.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayBasketItem

data class BasketItemUndoRemoveEvent(val displayBasketItem: DisplayBasketItem, val positionInDataSet: Int) : UiEvent()
