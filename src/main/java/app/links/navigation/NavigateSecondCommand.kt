/*
 * Link command that navigates to SecondAction without reading any link arguments or query
 * parameters.
 */
package app.links.navigation

import b90.Navigator
import t90.SecondAction
import xi.LinkCommand

class NavigateSecondCommand(val navigator: Navigator): LinkCommand() {
    override fun execute() {
        navigateWith { activity ->
            navigator.navigate(activity, SecondAction())
        }
    }
}
