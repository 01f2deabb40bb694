/*
 * Carries one basket update request: restaurant, menu group, service type, location and the
 * requested changes.
 */
package com.renvalio.menu.domain

import com.renvalio.menu.domain.model.BasketChanges
import app.menu.model.ServiceType

data class AddToBasket(
    val restaurantSeoName: String,
    val menuGroupId: String,
    val serviceType: ServiceType,
    val postcode: String,
    val latitude: Double?,
    val longitude: Double?,
    val basketChanges: List<BasketChanges>
)
