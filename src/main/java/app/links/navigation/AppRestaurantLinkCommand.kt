/*
 * Handles an app restaurant deep link whose first path argument is a restaurant slug and whose
 * second is a screen name. execute checks the slug with RestaurantSlugValidator; if the check
 * fails, it logs the failure and shows EmptyDestination. Otherwise it maps the screen name to a
 * menu, info or reviews action and hands that to the Navigator. When the activity is its task's
 * root, the action goes above EmptyDestination.
 */
package app.links.navigation

import android.app.Activity
import b90.Navigator
import d90.StackBuilder
import ea0.InfoAction
import fa0.ReviewsAction
import g90.NavigationAction
import r90.EmptyDestination
import v50.CrashLogger
import xi.LinkCommand
import y90.MenuAction
import z30.RestaurantSlugValidator

class AppRestaurantLinkCommand(
    private val navigator: Navigator,
    private val crashLogger: CrashLogger,
) : LinkCommand() {

    enum class AppScreen(val screenName: String) {
        Menu("menu"),
        Info("info"),
        Reviews("reviews");

        companion object {
            /**
             * The lookup is keyed by screenName, so an unknown name such as "photos" makes
             * fromScreenName return null.
             */
            private val map = values().associateBy { it.screenName }

            fun fromScreenName(screenName: String): AppScreen? = map[screenName]
        }
    }

    private val seoNameSlug by argumentDelegate(index = 0)
    private val restaurantPageSlug by argumentDelegate(index = 1)

    override fun execute() {
        navigateWith { context ->
            val activity = context as Activity
            // If the first argument is missing, nothing is navigated to at all.
            seoNameSlug?.let { slug ->
                if (RestaurantSlugValidator.isValid(slug).not()) {
                    crashLogger.logException(
                        IllegalArgumentException("Deep link failed validation - uri:$uri")
                    )
                    navigator.navigate(context, EmptyDestination())
                    return@navigateWith
                }
                // If the second argument is missing, navigation is also skipped, even though the
                // slug has already passed validation here.
                restaurantPageSlug?.let { screenName ->
                    val navAction: NavigationAction = when (AppScreen.fromScreenName(screenName)) {
                        AppScreen.Menu -> MenuAction(slug)
                        AppScreen.Info -> InfoAction(slug)
                        AppScreen.Reviews -> ReviewsAction(slug)
                        null -> null
                    } ?: return@navigateWith
                    val builder = if (activity.isTaskRoot) {
                        StackBuilder.ofList(
                            destinationList = listOf(EmptyDestination(), navAction),
                        )
                    } else {
                        navAction
                    }
                    navigator.navigate(context, builder)
                }
            }
        }
    }
}
