/*
 * A cuisine filter name together with its new selected state.
 */
package com.renvalio.serp.screen.ui.event

data class SelectedCuisinesChangedEvent(val cuisineFilterName: String, val selected: Boolean) : UiEvent()
