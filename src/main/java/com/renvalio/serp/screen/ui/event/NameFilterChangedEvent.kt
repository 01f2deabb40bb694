/*
 * Carries the current restaurant name filter text as a UiEvent.
 */
package com.renvalio.serp.screen.ui.event

data class NameFilterChangedEvent(val restaurantName: String) : UiEvent()
