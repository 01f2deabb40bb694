package com.renvalio.menu.ui.event

/**
 * Something the customer did in the item selector, handed to its view model.
 */
abstract class ItemSelectorUiEvent
