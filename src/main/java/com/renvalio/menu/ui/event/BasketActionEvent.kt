package com.renvalio.menu.ui.event

/**
 * A change the item selector asks the basket to make.
 */
abstract class BasketActionEvent
