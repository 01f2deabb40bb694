package com.renvalio.menu.model

import app.menu.model.ServiceType

/**
 * The basket as the basket screen shows it. invalidItems holds the names of the products the
 * restaurant can no longer serve.
 */
data class DisplayBasket(
    val basketId: String,
    val serviceType: ServiceType,
    val isServiceTypeSwitchable: Boolean,
    val basketItems: List<DisplayBasketItem>,
    val crossSell: DisplayCrossSell?,
    val brandedCrossSell: DisplayBrandedCrossSell?,
    val invalidItems: List<String>,
    val summary: DisplayBasketSummary,
    val hasAlcohol: Boolean
)
