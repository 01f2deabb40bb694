package com.renvalio.menu.ui.event

/**
 * The customer set how many of the item to order.
 */
data class QuantityChangedEvent(val quantity: Int) : ItemSelectorUiEvent()
