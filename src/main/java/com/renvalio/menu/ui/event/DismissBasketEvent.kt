package com.renvalio.menu.ui.event

/**
 * An edited basket line was left unchanged: the item selector just closes.
 */
object DismissBasketEvent : BasketActionEvent()
