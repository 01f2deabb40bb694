/*
 * The SortingType that was switched to, sent as a UiEvent.
 */
package com.renvalio.serp.screen.ui.event

data class SortingChangedEvent(val sortingType: SortingType) : UiEvent()
