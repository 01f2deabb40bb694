/*
 * Singleton UiEvent with no data, so every use is the same instance.
 */
package com.renvalio.menu.ui.event

object FavouriteItemsAddedEvent : UiEvent()
