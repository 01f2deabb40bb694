package com.renvalio.menu.ui.event

/**
 * The customer asked to remove the basket line open in the item selector.
 */
object RemovedEvent : ItemSelectorUiEvent()
