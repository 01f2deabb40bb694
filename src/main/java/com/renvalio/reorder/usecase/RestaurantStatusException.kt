/*
 * Error carrying a restaurant status that does not allow reordering.
 */
package com.renvalio.reorder.usecase

import com.renvalio.reorder.api.model.RestaurantStatus

data class RestaurantStatusException(
    val restaurantStatus: RestaurantStatus
) : Exception()
