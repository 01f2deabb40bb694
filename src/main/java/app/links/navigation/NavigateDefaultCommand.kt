/*
 * Link command that always navigates to HomeAction and reads nothing from the link itself.
 */
package app.links.navigation

import b90.Navigator
import h90.HomeAction
import xi.LinkCommand

class NavigateDefaultCommand(
    private val navigator: Navigator
): LinkCommand() {
    override fun execute() {
        navigateWith { activity ->
            navigator.navigate(activity, HomeAction())
        }
    }
}
