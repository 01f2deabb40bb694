/*
 * A singleton navigation request with no payload, so every use shares one instance.
 */
package com.renvalio.menu.ui.event

object GoToFavouritesScreenEvent : NavigationEvent()
