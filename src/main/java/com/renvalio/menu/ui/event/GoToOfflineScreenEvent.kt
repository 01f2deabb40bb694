/*
 * A singleton navigation request with no payload for the offline screen.
 */
package com.renvalio.menu.ui.event

object GoToOfflineScreenEvent : NavigationEvent()
