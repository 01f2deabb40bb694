/*
 * Turns a restaurant web link into a back stack with the home screen at the bottom. If the first
 * path segment holds "restaurants-", a menu, info or reviews screen is added on top, chosen by the
 * second segment and keyed by a numeric id or an SEO name.
 */
package com.renvalio.links.commands

import android.app.TaskStackBuilder
import android.content.Context
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class WebDeepLinkRestaurantCommand(private val restaurantDispatcher: Dispatcher.GlobalRestaurant,
                                   private val homeDispatcher: Dispatcher.Home,
                                   private val taskStackBuilder: (Context) -> TaskStackBuilder = { context -> TaskStackBuilder.create(context) }) : Command() {

    private val idOrSeoNameSlug by pathSegment(0)
    private val restaurantPageSlug by pathSegment(1)

    enum class RestaurantScreen(val screenName: String?) {
        Menu("menu"),
        Reviews("reviews"),
        Info(null);

        companion object {
            fun fromString(screenName: String?): RestaurantScreen {
                // Matching is exact and case-sensitive, and a null or unknown name falls back to
                // Info: "menu" gives Menu, but "Menu" or a missing segment gives Info.
                return values().firstOrNull { it.screenName.equals(screenName) } ?: Info
            }
        }
    }

    override fun execute() = navigate {
        // With no first segment nothing is started, not even the home screen.
        val slug = idOrSeoNameSlug ?: return@navigate

        val taskStackBuilder = this.taskStackBuilder(it)
                .addNextIntent(homeDispatcher.createHomeIntent(it, false))

        // Links without this marker open only the home screen.
        if (!slug.contains("restaurants-")) {
            taskStackBuilder.startActivities()
            return@navigate
        }

        // The part after the first '-' is either a numeric restaurant id or an SEO name
        val idOrSeo = slug
                .replaceBefore("-", "")
                .removePrefix("-")

        val restaurantPage = RestaurantScreen.fromString(restaurantPageSlug)

        // For "restaurants-123" this gives id 123 and no SEO name; for "restaurants-pizza-place"
        // the id is 0 and the SEO name is "pizza-place".
        val id = idOrSeo.toLongOrNull() ?: 0
        val seoName = if (id == 0L) idOrSeo else null

        when (restaurantPage) {
            RestaurantScreen.Menu ->
                taskStackBuilder.addNextIntent(restaurantDispatcher.createMenuIntent(it, id, seoName))
            RestaurantScreen.Info ->
                taskStackBuilder.addNextIntent(restaurantDispatcher.createRestaurantInfoIntent(it, id, seoName))
            RestaurantScreen.Reviews ->
                taskStackBuilder.addNextIntent(restaurantDispatcher.createRestaurantReviewsIntent(it, id, seoName))
        }

        taskStackBuilder.startActivities()
    }
}
