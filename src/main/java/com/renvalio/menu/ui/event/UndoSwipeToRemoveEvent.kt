package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayBasketItem

/**
 * Undo after swipe to remove data
 *
 * @param displayBasketItem the item which was swiped and the deletion undone
 * @param positionInDataSet identifies where the display item should be re-inserted into the data set
 */
data class UndoSwipeToRemoveEvent(val displayBasketItem: DisplayBasketItem, val positionInDataSet: Int) : SnackBarEvents()
