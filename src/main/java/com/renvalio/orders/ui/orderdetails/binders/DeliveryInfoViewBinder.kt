/*
 * Fills a delivery details view with the consumer address built by AddressUtils, and leaves the
 * view untouched for orders that are not for delivery.
 */
package com.renvalio.orders.ui.orderdetails.binders

import com.renvalio.orders.ui.orderdetails.widget.DeliveryDetailsView
import com.renvalio.orders.utils.AddressUtils
import app.order.Order
import javax.inject.Inject

class DeliveryInfoViewBinder @Inject constructor(private val addressUtils: AddressUtils) {

    fun bind(order: Order, view: DeliveryDetailsView) {
        if (!order.information.isForDelivery) return
        view.setAddress(addressUtils.buildConsumerAddress(order))
    }
}
