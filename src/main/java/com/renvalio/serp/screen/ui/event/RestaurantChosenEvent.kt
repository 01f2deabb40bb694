/*
 * The chosen DisplayRestaurant together with its position in the list.
 */
package com.renvalio.serp.screen.ui.event

import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

data class RestaurantChosenEvent(val position: Int, val restaurant: DisplayRestaurant) : UiEvent()
