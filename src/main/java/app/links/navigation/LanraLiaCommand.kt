/*
 * When the flag is on, sends a link to a screen for its own path, stacked above an empty root
 * destination. Otherwise it opens only the empty root destination and ignores the path.
 */
package app.links.navigation

import app.featureflags.LanraliaFeature
import navigation.Navigator
import destinations.DestinationBuilder
import root.EmptyDestination
import payments.PathDestination
import app.links.navigation.BaseLinkCommand

internal class LanraLiaCommand(
    private val navigator: Navigator,
    private val lanraLiaFeature: LanraliaFeature
) : BaseLinkCommand() {

    override fun execute() = launch {
        if (!lanraLiaFeature.isEnabled()) {
            navigator.navigate(it, EmptyDestination())
            return@launch
        }

        navigator.navigate(
            it,
            DestinationBuilder.stack(
                EmptyDestination(),
                PathDestination(uri.path)
            )
        )
    }
}
