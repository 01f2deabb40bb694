/*
 * A UiEvent object without fields; every dispatch uses one shared instance.
 */
package com.renvalio.serp.screen.ui.event

object ActiveBasketFinderDismissedEvent : UiEvent()
