/*
 * A stateless UiEvent singleton, so every reference is the same instance.
 */
package com.renvalio.menu.ui.event

object ShowFavouritesEvent : UiEvent()
