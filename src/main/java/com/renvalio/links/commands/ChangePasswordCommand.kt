/*
 * Opens the change-password screen with the resetToken query value, falling back to token, and
 * then to an empty string when neither is present.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

internal class ChangePasswordCommand(private val dispatcher: Dispatcher.Account) : Command() {

    private val resetToken by queryParam()
    private val token by queryParam()

    override fun execute() {
        navigate { context ->
            val query = resetToken ?: token
            dispatcher.goToChangePasswordScreen(context, token = query.orEmpty())
        }
    }
}
