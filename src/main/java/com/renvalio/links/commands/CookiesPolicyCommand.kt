/*
 * Opens the cookies policy screen when run, and reads no query parameters or other input.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

internal class CookiesPolicyCommand(val dispatcher: Dispatcher.InfoScreens) : Command() {

    override fun execute() {
        navigate { context -> dispatcher.goToCookiesPolicyScreen(context) }
    }
}
