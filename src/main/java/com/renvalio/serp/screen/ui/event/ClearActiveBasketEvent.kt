/*
 * A UiEvent object carrying no data; one instance serves every dispatch.
 */
package com.renvalio.serp.screen.ui.event

object ClearActiveBasketEvent : UiEvent()
