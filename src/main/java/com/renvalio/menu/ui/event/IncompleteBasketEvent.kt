package com.renvalio.menu.ui.event

/**
 * The item still misses a choice; position is the item selector row to scroll to.
 */
data class IncompleteBasketEvent(val position: Int) : BasketActionEvent()
