package com.renvalio.serp.restaurantslist.model.filter

import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Each filter takes a list and emits it once, keeping the input order.
 */
class RestaurantsFilter @Inject constructor() : Model.RestaurantsFilter {

    /**
     * A restaurant passes when it serves any selected cuisine. With no cuisine selected every
     * restaurant passes.
     */
    override fun filter(restaurants: List<Restaurant>, cuisineTypes: List<DisplayCuisineType>): Observable<List<Restaurant>> {
        val selectedCuisineNames = cuisineTypes.filter { it.isSelected }.map { it.name }
        return Observable.fromIterable(restaurants)
            .filter { restaurant ->
                selectedCuisineNames.isEmpty() || restaurant.cuisineTypes.any { it.name in selectedCuisineNames }
            }
            .toList()
            .toObservable()
    }

    /**
     * Matches the name ignoring case, so "piz" finds "Pizza Place". A blank filter keeps every
     * restaurant.
     */
    override fun filterByName(restaurants: List<Restaurant>, nameFilter: String): Observable<List<Restaurant>> =
        Observable.fromIterable(restaurants)
            .filter { nameFilter.isBlank() || it.name.contains(nameFilter.trim(), ignoreCase = true) }
            .toList()
            .toObservable()

    /**
     * A restaurant must pass every active filter; with none active every restaurant passes.
     */
    override fun filterByGlobalFilter(
        restaurants: List<Restaurant>,
        globalFilters: Set<GlobalFilter>
    ): Observable<List<Restaurant>> =
        Observable.fromIterable(restaurants)
            .filter { restaurant -> globalFilters.all { it.predicate.test(restaurant) } }
            .toList()
            .toObservable()
}
