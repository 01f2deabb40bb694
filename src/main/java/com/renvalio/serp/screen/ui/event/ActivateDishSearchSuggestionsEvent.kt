/*
 * A UiEvent object with no data; each dispatch sends the same instance.
 */
package com.renvalio.serp.screen.ui.event

object ActivateDishSearchSuggestionsEvent : UiEvent()
