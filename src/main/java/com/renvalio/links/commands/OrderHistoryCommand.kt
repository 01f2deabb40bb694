/*
 * Opens order history from a link when the user is signed in, and the home screen otherwise. A
 * coroutine asks the controller for login details and stores them in login, which the navigate
 * block then checks. Unlike the order details command, no back stack is built here.
 */
package com.renvalio.links.commands

import android.content.Context
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command
import com.renvalio.links.requirements.LoginDetails
import com.renvalio.links.requirements.isAuthenticated
import kotlinx.coroutines.launch

/**
 * Command responsible for order history. Requires a LoginDetails instance - if authenticated goes to
 * order history, if not goes home.
 */
internal class OrderHistoryCommand(
    private val countryCode: CountryCode,
    private val ordersDispatcher: Dispatcher.Orders,
    private val homeDispatcher: Dispatcher.Home
) : Command() {

    var login: LoginDetails? = null

    override fun execute() {
        launch {
            login = controller.require(this@OrderHistoryCommand, LoginDetails::class)
        }.also {
            // Called as soon as launch returns, so it relies on login having already been stored
            // by the coroutine.
            navigate { context ->
                if (login.isAuthenticated) {
                    ordersDispatcher.goToOrdersHistory(context, countryCode, Environment.LIVE)
                } else {
                    homeDispatcher.goToHomeScreen(context, createActivityStack = false)
                }
            }
        }
    }
}
