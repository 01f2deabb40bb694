package com.renvalio.menu.ui.event

/**
 * The missing-choice reminder was tapped; position is the item selector row to scroll to.
 */
data class IncompleteBasketMissingItemReminderEvent(val position: Int) : BasketActionEvent()
