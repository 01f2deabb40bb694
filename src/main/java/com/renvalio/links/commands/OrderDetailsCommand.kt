/*
 * Opens one order's details from a link whose path carries the order id. A coroutine first gets
 * login details from the controller and loads the order synchronously, storing both in fields, and
 * the navigate block then reads those fields. Users who are not authenticated go home. Otherwise
 * home is stacked under the orders screen, either for the loaded order or, if loading failed, with
 * no order selected.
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
 * Command responsible for opening Order's details page.
 */
internal class OrderDetailsCommand(
    private val countryCode: CountryCode,
    private val ordersDispatcher: Dispatcher.Orders,
    private val ordersRepository: OrdersRepository,
    private val homeDispatcher: Dispatcher.Home,
    orderIdPathSegmentIndex: Int,
    private val taskStackBuilder: (Context) -> TaskStackBuilder = { TaskStackBuilder.create(it) }
) : Command() {

    // The order id comes from the path segment at the index passed to the constructor; when it is
    // null, the coroutine stops before setting either field below.
    private val orderId by pathSegment(orderIdPathSegmentIndex)

    private var loginDetails: LoginDetails? = null

    // Stays null until the coroutine stores the repository result; if it is still null at
    // navigation time, no activity is started.
    private var orderResult: BoomResult<Order, OrderCause>? = null

    override fun execute() {
        launch {
            orderId?.let { orderId ->
                loginDetails = controller.require(this@OrderDetailsCommand, LoginDetails::class)
                orderResult = ordersRepository.getOrderDetailsSync(orderId = orderId)
            } ?: return@launch
        }.also {
            // Called as soon as launch returns its Job, so its lambda depends on loginDetails and
            // orderResult having already been set by the coroutine.
            navigate { context ->
                if (!loginDetails.isAuthenticated) {
                    // Showing Order details screen which requires auth without having signed in - just go home.
                    homeDispatcher.goToHomeScreen(context, createActivityStack = false)
                    return@navigate
                }

                val stackBuilder = taskStackBuilder(context).apply {
                    addNextIntent(homeDispatcher.createHomeIntent(context, createActivityStack = false))
                }

                // The mutable field is copied into a local val so smart casts work; the Loading
                // and null cases start no activity.
                when (val orderResult = orderResult) {
                    is BoomResult.Loading -> { /* no-op */ }
                    is BoomResult.Success -> {
                        val order = orderResult.value

                        // The environment is fixed to LIVE and both origin flags are false, both
                        // here and in the error branch below.
                        val intent = ordersDispatcher.createOrdersIntent(
                            context = context,
                            orderId = order.id,
                            friendlyId = order.friendlyId,
                            countryCode = countryCode,
                            environment = Environment.LIVE,
                            fromOrderConfirmation = false,
                            fromHomeOrderTile = false
                        )
                        stackBuilder.addNextIntent(intent)
                        stackBuilder.startActivities()
                    }
                    is BoomResult.Error -> {
                        // Getting order details failed, open orders without a selected order
                        val intent = ordersDispatcher.createOrdersIntent(
                            context = context,
                            orderId = null,
                            friendlyId = null,
                            countryCode = countryCode,
                            environment = Environment.LIVE,
                            fromOrderConfirmation = false,
                            fromHomeOrderTile = false
                        )
                        stackBuilder.addNextIntent(intent)
                        stackBuilder.startActivities()
                    }
                    null -> { /* no-op */ }
                }
            }
        }
    }
}
