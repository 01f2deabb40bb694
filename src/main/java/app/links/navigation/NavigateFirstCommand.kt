/*
 * Link command that navigates to FirstAction without reading any link arguments or query
 * parameters.
 */
package app.links.navigation

import b90.Navigator
import t90.FirstAction
import xi.LinkCommand

class NavigateFirstCommand(val navigator: Navigator): LinkCommand() {
    override fun execute() {
        navigateWith { activity ->
            navigator.navigate(activity, FirstAction())
        }
    }
}
