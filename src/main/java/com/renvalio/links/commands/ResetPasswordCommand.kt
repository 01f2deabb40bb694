/*
 * Command whose execute passes the navigate context straight to the account dispatcher to open the
 * reset password screen.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class ResetPasswordCommand(private val dispatcher: Dispatcher.Account) : Command() {

    override fun execute() {
        navigate {
            dispatcher.goToResetPasswordScreen(it)
        }
    }
}
