/*
 * Builds the checkout payload from the loaded menu and the displayed basket, taking restaurant
 * location, name, phone, ids and menu group from the menu and basket id, totals, charges and
 * service type from the basket.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.model.DomainMenu
import app.menu.model.ServiceType
import com.renvalio.menu.model.CheckoutDispatcherData
import com.renvalio.menu.model.DisplayBasket
import javax.inject.Inject

/**
 * Holds no state, so one injected instance can serve every call.
 */
internal class DisplayCheckoutDataMapper @Inject constructor() {

    fun map(menuData: DomainMenu, displayBasket: DisplayBasket): CheckoutDispatcherData {
        // itemQty sums the basket line quantities, so lines of 2 and 3 give 5, and isDeliveryOrder
        // is true only for ServiceType.DELIVERY.
        return CheckoutDispatcherData(
            basketId = displayBasket.basketId,
            address = menuData.restaurantLocation.address,
            postCode = menuData.restaurantLocation.postcode,
            city = menuData.restaurantLocation.city,
            restaurantPhone = menuData.restaurantPhoneNumber,
            restaurantName = menuData.restaurantName,
            restaurantUrl = menuData.restaurantSeoName,
            restaurantId = menuData.restaurantId.toLong(),
            itemQty = displayBasket.basketItems.sumOf { it.quantity },
            subtotalAmount = displayBasket.summary.total,
            serviceCharge = displayBasket.summary.subTotal,
            bagFee = 0.0,
            deliveryFee = displayBasket.summary.deliveryCharge,
            discount = displayBasket.summary.discountApplied,
            isDeliveryOrder = displayBasket.serviceType == ServiceType.DELIVERY,
            menuGroupId = menuData.menuGroupId,
        )
    }
}
