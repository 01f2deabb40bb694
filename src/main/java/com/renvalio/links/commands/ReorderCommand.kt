/*
 * Reorders a past order. The launch block takes the order id from path segment 1, or else from the
 * orderID query parameter, stores the controller's login details and fetches the order. The
 * navigate block then acts on those stored fields. Only an authenticated user with a successful
 * fetch reaches the reorder screen; every other case opens nothing.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.error.model.BoomResult
import com.renvalio.links.api.Command
import com.renvalio.links.requirements.LoginDetails
import app.order.Order
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.repository.OrdersRepository
import kotlinx.coroutines.launch

class ReorderCommand(
        private val reorderDispatcher: Dispatcher.Reorder,
        private val ordersRepository: OrdersRepository
) : Command() {

    private val orderIdDelegate = pathSegment(1)
    val orderId by orderIdDelegate

    private val orderIdFromQueryDelegate = queryParam("orderID")
    val orderIdFromQuery by orderIdFromQueryDelegate

    private var loginDetails: LoginDetails? = null
    private var result: BoomResult<Order, OrderCause>? = null

    override fun execute() {
        launch {
            // The path id wins over the query id: with both present the path value is fetched.
            // With neither, the block returns and loginDetails and result stay null.
            val orderId = orderId ?: orderIdFromQuery ?: return@launch
            loginDetails = controller.require(this@ReorderCommand)

            result = ordersRepository.getOrderDetailsSync(orderId)
        }
        navigate { context ->
            when {
                // This check comes before the null case. When loginDetails is null,
                // loginDetails?.authenticated is null rather than false, so that case falls
                // through to the next branch.
                loginDetails?.authenticated == false -> {
                }
                loginDetails == null -> {
                }
                else -> {
                    // A null result, for example when no id was found, skips navigation even for
                    // an authenticated user.
                    result?.let {
                        when (it) {
                            is BoomResult.Success -> {
                                val order = it.value
                                // The fetched order provides the ids and the restaurant. fromReorderTile
                                // is passed as false and locationParams as null.
                                reorderDispatcher.goToReorderScreen(context,
                                        orderId = order.id,
                                        friendlyOrderId = order.friendlyId,
                                        restaurantId = order.restaurantInfo.id,
                                        restaurantSeoName = order.restaurantInfo.seoName,
                                        fromReorderTile = false,
                                        locationParams = null)
                            }
                            is BoomResult.Error -> {
                                val order = it.value
                            }
                            BoomResult.Loading -> Unit
                        }
                    }
                }
            }
        }
    }

}
