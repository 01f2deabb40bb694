/*
 * Handles a web restaurant URL in which the first path argument must be a "restaurants-" SEO name;
 * resolveSlug extracts a slug from it and validates it. The second argument selects the menu,
 * reviews or info screen. Any IllegalArgumentException along that path is logged, and the user is
 * sent to EmptyDestination instead. Menu links also pass the utm_campaign query value as their
 * section.
 */
package app.links.navigation

import android.app.Activity
import b90.Navigator
import ea0.InfoAction
import fa0.ReviewsAction
import d90.StackBuilder
import r90.EmptyDestination
import v50.CrashLogger
import y90.MenuAction
import xi.LinkCommand
import z30.RestaurantSlugValidator

class WebRestaurantLinkCommand(
    private val navigator: Navigator,
    private val crashLogger: CrashLogger,
) : LinkCommand() {

    enum class RestaurantScreen(val screenName: String?) {
        Menu("menu"),
        Reviews("reviews"),
        Info(screenName = null);

        companion object {
            /**
             * Matches on screenName; a null or unknown name such as "photos" falls back to Info,
             * whose own screenName is null.
             */
            fun fromScreenName(screenName: String?) = entries.firstOrNull { it.screenName == screenName } ?: Info
        }
    }

    private val seoNameSlug by argumentDelegate(index = 0)
    private val restaurantPageSlug by argumentDelegate(index = 1)
    private val utmCampaign by queryDelegate("utm_campaign")

    // Takes the restaurant slug out of a "restaurants-" SEO name and validates it
    private fun resolveSlug(): String {
        // Each step yields null when it fails, so a name that lacks the prefix or fails validation
        // ends up at the throw below.
        seoNameSlug
            ?.takeIf { it.startsWith("restaurants-") }
            ?.let { fv0.m_2.H0(it, "-", "", null, 4, null) }
            ?.let { fv0.m_2.z0(it, "-") }
            ?.takeIf { RestaurantSlugValidator.isValid(it) }
            ?.let { return it }

        throw IllegalArgumentException("Web deep link failed validation - uri:$uri")
    }

    override fun execute() {
        navigateWith { context ->
            val activity = context as Activity
            // Catches only IllegalArgumentException, which includes the one that resolveSlug
            // throws.
            try {
                val slug = resolveSlug()
                val navAction = when (RestaurantScreen.fromScreenName(restaurantPageSlug)) {
                    RestaurantScreen.Menu -> MenuAction(
                        restaurantSeoNameSlug = slug,
                        section = utmCampaign ?: ""
                    )

                    RestaurantScreen.Info -> InfoAction(restaurantSeoNameSlug = slug)
                    RestaurantScreen.Reviews -> ReviewsAction(restaurantSeoNameSlug = slug)
                }
                // When the activity is its task's root, the action is built with EmptyDestination
                // as the stack's root.
                if (activity.isTaskRoot) {
                    navigator.navigate(
                        activity, StackBuilder.withRoot(
                            root = EmptyDestination(),
                            action = navAction,
                        )
                    )
                } else {
                    navigator.navigate(activity, navAction)
                }
            } catch (exception: IllegalArgumentException) {
                crashLogger.logException(exception)
                navigator.navigate(activity, EmptyDestination())
            }
        }
    }
}
