/*
 * Forwards the restaurant the user picked, with its position, context, tags and the cuisine filter
 * names this consumer receives, to the view model's event logger as a go-to-menu event.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.event.RestaurantChosenEvent
import io.reactivex.functions.Consumer

internal class ChosenRestaurantAnalyticsConsumer(
    private val restaurant: DisplayRestaurant,
    private val position: Int,
    private val contextId: String,
    private val contextName: String,
    private val tags: Set<GlobalFilter>,
    private val model: SerpViewModel,
    private val event: RestaurantChosenEvent
) : Consumer<List<String>> {

    /**
     * Only the filter names arrive at call time; everything else comes from the values given at
     * construction.
     */
    override fun accept(selectedCuisineFiltersNames: List<String>) {
        model.serpEventLogger.logGoToMenuView(
            restaurant,
            position,
            contextId,
            contextName,
            tags,
            selectedCuisineFiltersNames
        )
    }
}
