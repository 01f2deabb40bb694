/*
 * Handles a link by opening only the empty root destination, reading nothing from the link.
 */
package app.links.navigation

import navigation.Navigator
import root.EmptyDestination
import app.links.navigation.BaseLinkCommand

internal class SimpleNavigationCommand(
    private val navigator: Navigator
) : BaseLinkCommand() {

    override fun execute() = launch {
        navigator.navigate(it, EmptyDestination())
    }
}
