/*
 * Command whose execute opens the terms and conditions screen through the info screens dispatcher,
 * passing navigate's context.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class TermsAndConditionsCommand(val dispatcher: Dispatcher.InfoScreens) : Command() {

    override fun execute() {
        navigate {
            dispatcher.goToTermsAndConditionsScreen(it)
        }
    }
}
