/*
 * Navigates to TokenAction with a token taken from the link.
 */
package app.links.navigation

import b90.Navigator
import h90.TokenAction
import xi.LinkCommand

class NavigateWithTokenCommand(private val navigator: Navigator): LinkCommand() {
    private val resetToken by stringDelegate()
    private val token by stringDelegate()

    override fun execute() {
        // resetToken takes priority, and token is used only when resetToken is null.
        navigateWith { activity ->
            navigator.navigate(activity, TokenAction(token = resetToken ?: token ?: ""))
        }
    }
}
