/*
 * Opens group ordering from a link when the feature flag is on, and otherwise passes the link to
 * the default browser app. The group id comes from path segment 1, and the restaurant and group
 * name come from query parameters.
 */
package app.links.navigation

import android.app.Activity
import android.content.Intent
import app.featureflags.MenuValviVanFeature
import navigation.Navigator
import destinations.DestinationBuilder
import root.EmptyDestination
import app.links.navigation.BaseLinkCommand
import menu.GroupOrderingLink

class ValviVanCommand(
    private val navigator: Navigator,
    private val valviVanFeature: MenuValviVanFeature
) : BaseLinkCommand() {

    private val groupId by pathSegment(index = 1)
    private val restaurantSeoName by queryParam(key = "restaurant")
    private val groupName by queryParam(key = "groupName")

    private fun openInBrowser(activity: Activity) {
        // The selector intent resolves to the default browser app, and setting data passes it the
        // complete link uri, query included.
        val defaultBrowserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        defaultBrowserIntent.data = uri
        activity.startActivity(defaultBrowserIntent)
    }

    override fun execute() = launch { context ->
        val activity = context as Activity

        if (!valviVanFeature.isEnabled()) {
            openInBrowser(activity)
            return@launch
        }

        // Without a restaurant query parameter, neither the group ordering screen nor the browser
        // is opened.
        restaurantSeoName?.let {
            val link = GroupOrderingLink(restaurantSeoName = it, groupId = groupId, groupName = groupName)
            // When the link started the task, put the root destination below it
            val backStack = if (activity.isTaskRoot) {
                DestinationBuilder.chain(listOf(EmptyDestination(), link))
            } else {
                link
            }

            navigator.navigate(context, backStack)
        }
    }

    private companion object
}
