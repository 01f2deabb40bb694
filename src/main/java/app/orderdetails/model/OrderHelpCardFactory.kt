/*
 * Builds the help card for an order from three fixed string ids and a link action; nothing is
 * logged or navigated until that action is invoked with a Context.
 */
package app.orderdetails.model

import android.content.Context
import app.order.Order
import app.receipt.ui.HelpCardItem
import navigation.Navigator
import gc0.OrdersStringIds
import orderutils.OrderStatusUtils
import helprequest.HelpRequest
import order.analytics.OrderHelpTracker

class OrderHelpCardFactory(
    private val navigator: Navigator,
    private val helpCenterEventLogger: OrderHelpTracker,
    private val orderStatusUtils: OrderStatusUtils,
) {
    fun buildHelpCard(order: Order): HelpCardItem {
        // Runs on each tap: it logs the click with the tracking label of the order's status first,
        // then navigates to a help request for the order id.
        val helpCardLinkAction = { context: Context ->
            helpCenterEventLogger.trackHelpClick(orderStatusUtils.trackingLabel(order.statusInfo.status))
            navigator.navigate(context, HelpRequest(order.id))
        }
        return HelpCardItem(
            title = OrdersStringIds.orders_label_help_title,
            text = OrdersStringIds.orders_label_help_text,
            linkText = OrdersStringIds.orders_label_help_button,
            linkAction = helpCardLinkAction,
        )
    }
}
