package com.renvalio.links.commands

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command
import com.renvalio.links.requirements.LoginDetails
import kotlinx.coroutines.launch

/**
 * Opens the order details screen for order identified by [orderId] or [orderNumber] values.
 * If both those values are null or empty, opens the orders history screen.
 */
internal class DeepLinkOrderDetailsCommand(private val countryCode: CountryCode, private val ordersDispatcher: Dispatcher.Orders) : Command() {

    private var login: LoginDetails? = null
    /**
     * The link parameter names "orderID" and "orderno" differ from the property names.
     */
    private val orderId by queryParam("orderID")
    private val orderNumber by queryParam("orderno")

    /**
     * An empty value counts as absent. Either identifier alone is enough.
     */
    private val hasOrderIdentifier: Boolean
        get() = !orderId.isNullOrEmpty() || !orderNumber.isNullOrEmpty()

    override fun execute() {
        // Asks the controller for login details
        launch {
            // The login result is stored but not used when choosing the screen.
            login = controller.require(this@DeepLinkOrderDetailsCommand, LoginDetails::class)
        }
        navigate { context ->
            when (hasOrderIdentifier) {
                true -> {
                    // A missing identifier is passed as an empty string. The environment is always
                    // LIVE.
                    ordersDispatcher.goToOrderDetails(
                        context,
                        orderId = orderId ?: "",
                        friendlyId = orderNumber ?: "",
                        countryCode,
                        environment = Environment.LIVE,
                        false
                    )
                }
                // This branch is reached when neither identifier is present.
                false -> {
                    ordersDispatcher.goToOrdersHistory(context, countryCode, environment = Environment.LIVE)
                }
            }
        }
    }
}
