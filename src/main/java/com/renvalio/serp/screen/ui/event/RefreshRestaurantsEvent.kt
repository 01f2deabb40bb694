/*
 * A plain UiEvent class with no fields; instances never compare equal.
 */
package com.renvalio.serp.screen.ui.event

class RefreshRestaurantsEvent : UiEvent()
