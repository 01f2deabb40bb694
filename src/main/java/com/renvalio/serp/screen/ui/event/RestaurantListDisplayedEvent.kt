/*
 * A plain UiEvent class carrying no data; each dispatch is a new instance.
 */
package com.renvalio.serp.screen.ui.event

class RestaurantListDisplayedEvent : UiEvent()
