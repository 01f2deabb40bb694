/*
 * A stateless UiEvent object sent to dispatchUiEvent, carrying no data at all.
 */
package com.renvalio.serp.screen.ui.event

object ActiveBasketFinderClickedEvent : UiEvent()
