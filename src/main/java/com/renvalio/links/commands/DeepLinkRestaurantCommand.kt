/*
 * Turns a restaurant deep link into a back stack of the home screen with one restaurant screen on
 * top, so that back from the restaurant goes home. Path segment 0 gives a numeric restaurant id or
 * an SEO name. Path segment 1 picks Menu, Info or Reviews through RestaurantScreen. Inside the
 * navigate callback both intents go onto a TaskStackBuilder and are started together.
 */
package com.renvalio.links.commands

import android.app.TaskStackBuilder
import android.content.Context
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class DeepLinkRestaurantCommand(
    private val restaurantDispatcher: Dispatcher.GlobalRestaurant,
    private val homeDispatcher: Dispatcher.Home,
    private val taskStackBuilder: (context: Context) -> TaskStackBuilder = { TaskStackBuilder.create(it) }
) : Command() {

    private val idOrSeoNameSlug by pathSegment(0)
    private val restaurantPageSlug by pathSegment(1)

    override fun execute() {
        navigate { context ->
            val idOrSeoNameSlug = idOrSeoNameSlug
            if (idOrSeoNameSlug != null) {
                val restaurantPageSlug = restaurantPageSlug
                if (restaurantPageSlug != null) {
                    val restaurantScreen = RestaurantScreen.fromString(restaurantPageSlug)

                    taskStackBuilder(context)
                        .addNextIntent(homeDispatcher.createHomeIntent(context, false))
                        .apply {
                            // A segment that parses as a Long becomes the id and the SEO name
                            // stays null, so "123" gives 123 and null. Any other segment gives id
                            // 0 with the raw segment as the SEO name, so "pizza-house" gives 0 and
                            // "pizza-house". A literal "0" passes both tests and gives id 0 with
                            // SEO name "0".
                            val restaurantId = idOrSeoNameSlug.toLongOrNull() ?: 0
                            val restaurantSeoName = idOrSeoNameSlug.takeIf { restaurantId == 0L }
                            when(restaurantScreen) {
                                RestaurantScreen.Menu ->
                                    addNextIntent(
                                        restaurantDispatcher.createMenuIntent(
                                            context = context,
                                            restaurantId = restaurantId,
                                            restaurantSeoName = restaurantSeoName
                                        )
                                    )
                                RestaurantScreen.Info ->
                                    addNextIntent(
                                        restaurantDispatcher.createRestaurantInfoIntent(
                                            context = context,
                                            restaurantId = restaurantId,
                                            restaurantSeoName = restaurantSeoName
                                        )
                                    )
                                RestaurantScreen.Reviews ->
                                    addNextIntent(
                                        restaurantDispatcher.createRestaurantReviewsIntent(
                                            context = context,
                                            restaurantId = restaurantId,
                                            restaurantSeoName = restaurantSeoName
                                        )
                                    )
                                // An unrecognised page slug adds no intent, so startActivities
                                // opens home alone.
                                null -> Unit
                            }
                        }.startActivities()
                }
            }
        }
    }

    enum class RestaurantScreen(val screenName: String) {
        Menu("menu"),
        Info("info"),
        Reviews("reviews")
        ;

        companion object {
            private val map = values().associateBy { it.screenName }

            /**
             * The match is exact and case-sensitive, so "Menu" or "menus" returns null.
             */
            fun fromString(screenName: String) = map[screenName]
        }

    }
}
