/*
 * Asks the controller for login details in a coroutine, then opens the home screen without
 * creating a new activity stack.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command
import com.renvalio.links.requirements.LoginDetails
import kotlinx.coroutines.launch

internal class AccountLoginOrRegisterCommand(private val homeDispatcher: Dispatcher.Home) : Command() {

    private var login: LoginDetails? = null

    override fun execute() {
        // Asks the controller for login details
        launch {
            login = controller.require(this@AccountLoginOrRegisterCommand, LoginDetails::class)
        }
        // This call sits outside the launch block, so this method does not wait for require to
        // return before navigating.
        navigate { context ->
            homeDispatcher.goToHomeScreen(context, createActivityStack = false)
        }
    }
}
