/*
 * Sends a deep link straight to the home screen, using the context that navigate supplies.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class HomeCommand(
    private val homeDispatcher: Dispatcher.Home
) : Command() {

    override fun execute() {
        navigate {
            homeDispatcher.goToHomeScreen(it, false)
        }
    }
}
