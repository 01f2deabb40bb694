/*
 * Link command that sends every matching link to BlankAction through the Navigator and ignores the
 * link's contents.
 */
package app.links.navigation

import b90.Navigator
import xi.LinkCommand
import aa0.BlankAction

class NavigateBlankCommand(private val navigator: Navigator) : LinkCommand() {

    override fun execute() {
        navigateWith { activity ->
            navigator.navigate(activity, BlankAction())
        }
    }
}
