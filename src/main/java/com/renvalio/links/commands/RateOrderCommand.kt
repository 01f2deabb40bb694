/*
 * Handles a rate-order command in two phases that share two fields. First a launch block reads the
 * order id from a path segment, stores the controller's login details and fetches the order. Then
 * a navigate block reads those fields. Unauthenticated users are sent to the home screen.
 * Otherwise home sits at the bottom of a task stack: a successful fetch adds the order screen and
 * the rate screen on top, and an error adds only the orders screen without ids.
 */
package com.renvalio.links.commands

import android.app.TaskStackBuilder
import android.content.Context
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.error.model.BoomResult
import com.renvalio.links.api.Command
import com.renvalio.links.requirements.LoginDetails
import com.renvalio.links.requirements.isAuthenticated
import app.order.Order
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.repository.OrdersRepository
import kotlinx.coroutines.launch

/**
 * The taskStackBuilder factory defaults to TaskStackBuilder.create, so a different builder can be
 * supplied through the constructor.
 */
class RateOrderCommand(
        private val countryCode: CountryCode,
        private val ordersDispatcher: Dispatcher.Orders,
        private val ordersRepository: OrdersRepository,
        private val homeDispatcher: Dispatcher.Home,
        orderIdPathSegmentIndex: Int,
        private val taskStackBuilder: (Context) -> TaskStackBuilder = { context -> TaskStackBuilder.create(context) }
) : Command() {

    private val orderIdDelegate = pathSegment(orderIdPathSegmentIndex)
    private val orderId by orderIdDelegate

    private var loginDetails: LoginDetails? = null
    private var result: BoomResult<Order, OrderCause>? = null

    override fun execute() {
        launch {
            // A missing id returns before require and the fetch, leaving loginDetails and result
            // both null for the navigate block.
            val orderId = orderId ?: return@launch
            loginDetails = controller.require(this@RateOrderCommand)

            result = ordersRepository.getOrderDetailsSync(orderId)
        }
        navigate { context ->
            when {
                !loginDetails.isAuthenticated -> homeDispatcher.goToHomeScreen(context = context, createActivityStack = false)
                else -> {
                    // Home is added first so it ends up at the bottom of the stack and is what the
                    // user reaches by going back past the order screens.
                    val taskStackBuilder = this@RateOrderCommand.taskStackBuilder(context).apply {
                        addNextIntent(homeDispatcher.createHomeIntent(context = context, createActivityStack = false))
                    }
                    // If result is null, the builder holds only the home intent and
                    // startActivities is never called, so nothing opens.
                    result?.let {
                        when (it) {
                            is BoomResult.Success -> {
                                val order = it.value
                                taskStackBuilder.addNextIntent(ordersDispatcher.createOrdersIntent(context,
                                        order.id,
                                        order.friendlyId,
                                        countryCode,
                                        Environment.LIVE,
                                        false,
                                        false))
                                // With home, order and rate intents in that order, startActivities
                                // shows the rate screen on top, with order details and then home
                                // beneath it.
                                taskStackBuilder.addNextIntent(ordersDispatcher.createRateOrderIntent(context,
                                        countryCode,
                                        Environment.LIVE,
                                        order.friendlyId,
                                        order.restaurantInfo.id,
                                        order.information.isForDelivery))

                                taskStackBuilder.startActivities()

                            }
                            is BoomResult.Error -> {
                                val order = it.value
                                // The orders intent gets null for both ids because no fetched
                                // order is available to supply them.
                                taskStackBuilder.addNextIntent(ordersDispatcher.createOrdersIntent(context,
                                        null,
                                        null,
                                        countryCode,
                                        Environment.LIVE,
                                        false,
                                        false))
                                taskStackBuilder.startActivities()

                            }
                            // Loading adds nothing beyond home and skips startActivities, so no
                            // screen is opened.
                            BoomResult.Loading -> Unit
                        }
                    }
                }
            }
        }
    }
}
