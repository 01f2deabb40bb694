/*
 * Puts a display item back at a dataset position; it extends OrderEvent directly, not
 * BasketItemEvent.
 */
package app.event

import app.basket.display.DisplayItem4

data class BasketItemUndoRemoveEvent(val displayBasketItem: DisplayItem4, val positionInDataSet: Int) : OrderEvent()
