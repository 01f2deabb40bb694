/*
 * Opens order details for the "orderID" query parameter, or an error screen when that parameter is
 * missing or empty. It also starts a coroutine that resolves OrderDetails for this command.
 */
package app.links.navigation

import b90.Navigator
import ba0.OrderDetailsAction
import ba0.OrderDetailsErrorAction
import kotlinx.coroutines.launch
import w30.OrderDetails
import xi.LinkCommand

class OrderDetailsLinkCommand(
    private val navigator: Navigator
) : LinkCommand() {

    private val orderId by queryDelegate(parameter = "orderID")
    private var orderDetails: OrderDetails? = null

    private fun isOrderIdPresent() = orderId.isNullOrEmpty().not()

    override fun execute() {
        launch {
            orderDetails = resolver().resolve(
                source = this@OrderDetailsLinkCommand,
                type = OrderDetails::class
            )
        }
        // This runs without waiting for the launched resolve; for example, "?orderID=" routes to
        // OrderDetailsErrorAction.
        navigateWith { activity ->
            if (isOrderIdPresent()) {
                navigator.navigate(activity, OrderDetailsAction(orderId = orderId ?: ""))
            } else {
                navigator.navigate(activity, OrderDetailsErrorAction())
            }
        }
    }
}
