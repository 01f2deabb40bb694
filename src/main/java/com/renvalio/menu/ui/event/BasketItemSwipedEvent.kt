/*
 * Reports a swiped basket item by its position in the data set.
 */
package com.renvalio.menu.ui.event

data class BasketItemSwipedEvent(val positionInDataSet: Int) : UiEvent()
