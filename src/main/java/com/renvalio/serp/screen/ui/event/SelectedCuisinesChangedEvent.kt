package com.renvalio.serp.screen.ui.event

data class SelectedCuisinesChangedEvent(val cuisineName: String, val selected: Boolean) : UiEvent()
