/*
 * Sends an order status link to either a browser or a native order status action. Both carry the
 * full link URI, orderId and status.
 */
package app.links.navigation

import b90.Navigator
import bq.BasketRepository
import g90.NavigationAction
import k90.OrderStatusBrowserAction
import k90.OrderStatusNativeAction
import xi.LinkCommand

class OrderStatusCommand(
    private val navigator: Navigator,
    private val renvaLioPreferences: BasketRepository
) : LinkCommand() {
    private val status by stringDelegate()
    private val orderId by stringDelegate()

    override fun execute() {
        // The flag is read once when execute runs, before navigateWith, so the chosen action is
        // fixed at that point.
        val action: NavigationAction = if (renvaLioPreferences.isCheckoutPaymentFlowBrowser) {
            OrderStatusBrowserAction(url = uri.toString(), orderId = orderId, status = status)
        } else {
            OrderStatusNativeAction(url = uri.toString(), orderId = orderId, status = status)
        }

        navigateWith { activity ->
            navigator.navigate(activity = activity, navigationAction = action)
        }
    }
}
