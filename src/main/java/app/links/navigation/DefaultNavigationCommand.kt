/*
 * Handles a link by opening the order status screen, taking no data from the link itself.
 */
package app.links.navigation

import navigation.Navigator
import orders.OrderStatusDestination
import app.links.navigation.BaseLinkCommand

internal class DefaultNavigationCommand(
    private val navigator: Navigator
) : BaseLinkCommand() {

    override fun execute() = launch {
        navigator.navigate(it, OrderStatusDestination())
    }
}
