package com.renvalio.menu.ui.event

/**
 * Selects every favourite item at once.
 */
object SelectAllFavouritesEvent : UiEvent()
