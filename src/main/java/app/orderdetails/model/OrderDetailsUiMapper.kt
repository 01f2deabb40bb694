/*
 * Builds the receipt overview model for one order from its restaurant details, order number,
 * basket lines, out-of-stock items and formatted total. Item rows and out-of-stock rows are handed
 * off to the injected factories. The image click is wired to route navigation, and the receipt
 * callback is passed through unchanged.
 */
package app.orderdetails.model

import app.format.PriceFormatter
import app.location.ResolvedLocation
import app.order.BasketSummary
import app.order.Order
import app.order.status.OrderStatusUtils
import app.orders.actions.OrderActions
import app.receipt.ui.MenuItemUiModel
import app.receipt.ui.ReceiptUiModel
import app.receipt.ui.ReceiptUiModel.TotalUiModel
import kotlinx.collections.immutable.toImmutableList

class OrderDetailsUiMapper(
    private val menuItemUiModelFactory: MenuItemUiModelFactory,
    private val moneyFormatter: PriceFormatter,
    private val navigator: OrderActions,
    private val orderStatusUtils: OrderStatusUtils,
    private val outOfStockUiModelFactory: OutOfStockUiModelFactory
) {

    private fun mapMenuItems(basket: BasketSummary): List<MenuItemUiModel> {
        // Keeps basket order, with one menu item model per basket item, each built by the factory.
        return basket.items.map { menuItemUiModelFactory.mapItem(it) }
    }

    fun createOrderDetails(
        order: Order,
        openReceipt: () -> Unit,
        resolvedLocation: ResolvedLocation
    ): ReceiptUiModel.ReceiptOverviewUiModel {
        val restaurantName = order.restaurantInfo.name
        // A missing images block, thumbnail or uri gives an empty string rather than null.
        val restaurantImage = order.restaurantInfo.images?.thumbnail?.uri.orEmpty()
        val restaurantImageUiModel = ReceiptUiModel.RestaurantImageUiModel(restaurantImage) {
            // The click handler passes its argument, together with this order and location, to
            // navigator.openOrderRoute.
            navigator.openOrderRoute(it, order, resolvedLocation)
        }

        val orderNumber = order.friendlyId

        val menuItems = mapMenuItems(order.basketInfo.basketSummary).toImmutableList()
        val outOfStockItems = outOfStockUiModelFactory.create(order.basketInfo)

        // The total label is hidden while orderStatusUtils reports the status as not final, and
        // shown once it is final.
        val total = TotalUiModel(
            total = moneyFormatter.format3(order.paymentInfo.total.amount),
            isTotalLabelHidden = !orderStatusUtils.isFinal(order.statusInfo.orderStatus)
        )

        return ReceiptUiModel.ReceiptOverviewUiModel(
            restaurantName = restaurantName,
            restaurantImage = restaurantImageUiModel,
            orderNumber = orderNumber,
            menuItems = menuItems,
            outOfStockItems = outOfStockItems,
            totalUiModel = total,
            openReceipt = openReceipt
        )
    }
}
