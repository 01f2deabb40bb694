/*
 * Opens the privacy policy screen from a link through the info screens dispatcher, without
 * building a back stack.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

internal class PrivacyPolicyCommand(
    val dispatcher: Dispatcher.InfoScreens
) : Command() {
    override fun execute() {
        navigate { context ->
            dispatcher.goToPrivacyPolicyScreen(context)
        }
    }
}
