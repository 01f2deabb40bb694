/*
 * Builds the details section for an order. Delivery orders get a section with the formatted
 * address and instructions. Collection orders get a maps section whose title and action depend on
 * whether the status is still active. The map actions call the navigator with the restaurant's
 * location and name, using the Context passed in at click time.
 */
package app.orderdetails.model

import address.AddressUtils
import android.content.Context
import app.order.Order
import app.order.StatusInfo
import app.orders.actions.OrderActions
import app.receipt.ui.OrderDetailsSection
import gc0.OrdersStringIds

internal class OrderDetailsSectionFactory(
    private val addressUtils: AddressUtils,
    private val navigator: OrderActions
) {
    private fun Order.openMapsApp(context: Context) {
        navigator.openMap(
            context,
            restaurantInfo.contact.location,
            restaurantInfo.name,
        )
    }

    /**
     * Active and inactive statuses pick different titles and action subtypes, but both actions
     * carry the same label and open the same map.
     */
    private fun buildMapsSection(order: Order, statusInfo: StatusInfo) =
        OrderDetailsSection.Maps(
            title = if (statusInfo.isActive) {
                OrdersStringIds.orders_order_details_collection_title
            } else {
                OrdersStringIds.orders_order_details_collected_title
            },
            address = addressUtils.formatMapsAddress(order),
            mapAction = if (statusInfo.isActive) {
                OrderDetailsSection.Maps.MapAction.CollectionMapAction(
                    action = OrdersStringIds.orders_open_maps,
                    onClick = { order.openMapsApp(it) }
                )
            } else {
                OrderDetailsSection.Maps.MapAction.CollectedMapAction(
                    action = OrdersStringIds.orders_open_maps,
                    onClick = { order.openMapsApp(it) }
                )
            }
        )

    private fun buildDeliverySection(order: Order) =
        OrderDetailsSection.Delivery(
            title = OrdersStringIds.orders_order_details_delivery_title,
            address = addressUtils.formatAddress(order),
            instructions = order.information.delivery.instructions
        )

    /**
     * Only isDelivery chooses the section; statusInfo matters only for collection orders.
     */
    fun createOrderDetailsSection(order: Order, statusInfo: StatusInfo): OrderDetailsSection {
        return if (order.information.isDelivery) {
            buildDeliverySection(order)
        } else {
            buildMapsSection(order, statusInfo)
        }
    }

}
