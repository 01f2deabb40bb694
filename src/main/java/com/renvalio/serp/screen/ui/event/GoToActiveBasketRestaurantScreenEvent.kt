/*
 * A UiEvent object with no data; every dispatch shares one instance.
 */
package com.renvalio.serp.screen.ui.event

object GoToActiveBasketRestaurantScreenEvent : UiEvent()
