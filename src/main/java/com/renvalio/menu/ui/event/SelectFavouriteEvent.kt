package com.renvalio.menu.ui.event

/**
 * Toggles the favourite item at index.
 */
data class SelectFavouriteEvent(val index: Int) : UiEvent()
