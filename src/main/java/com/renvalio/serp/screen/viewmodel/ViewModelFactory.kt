/*
 * Builds SerpViewModel from fifteen injected collaborators. Dagger fills the constructor, and each
 * create call passes all of them, in constructor order, to a new SerpViewModel. The factory holds
 * one instance of each collaborator, so every view model it creates gets those same instances and
 * any state they keep.
 */
package com.renvalio.serp.screen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.serp.basketindicator.model.BasketIndicatorManager
import com.renvalio.serp.cuisinesfilters.model.DisplayCuisineTypeExtractor
import com.renvalio.serp.dishsearch.model.DishSearchSuggestionsApiClient
import com.renvalio.serp.featureflags.PromotedPlacementOnFilteringFeature
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.threeten.bp.Clock
import javax.inject.Inject

/**
 * The activity and its fragments share one SerpViewModel through this factory. modelClass is
 * ignored, so callers must request SerpViewModel.
 */
@ExperimentalCoroutinesApi
class ViewModelFactory @Inject constructor(
    private val restaurantsSorter: Model.RestaurantsSorter,
    private val restaurantsFilter: Model.RestaurantsFilter,
    private val restaurantsRepository: Model.RestaurantsRepository,
    private val domainToDisplayMapper: Model.DomainToDisplayMapper,
    private val serpEventLogger: Model.SerpEventLogger,
    private val errorLogger: Model.ErrorLogger,
    private val searchKibanaLogger: SearchKibanaLogger,
    private val cuisineFiltersStateManager: Model.CuisineFiltersStateManager,
    private val displayCuisineTypeExtractor: DisplayCuisineTypeExtractor,
    private val performanceLogger: PerformanceLogger,
    private val basketRepository: BasketRepository,
    private val dishSearchSuggestionsApiClient: DishSearchSuggestionsApiClient,
    private val clock: Clock,
    private val basketIndicatorManager: BasketIndicatorManager,
    private val promotedPlacementOnFilteringFeature: PromotedPlacementOnFilteringFeature
) : ViewModelProvider.Factory {

    /**
     * ViewModelProvider calls this only when its store has no view model for the key yet. A new
     * SerpViewModel is therefore built once per store. The arguments follow SerpViewModel's
     * constructor order, so reordering one side means changing the other.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked. A request for any other class still gets a SerpViewModel, and the
        // mismatch shows up only as a ClassCastException where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return SerpViewModel(
            restaurantsSorter,
            restaurantsFilter,
            restaurantsRepository,
            domainToDisplayMapper,
            serpEventLogger,
            errorLogger,
            searchKibanaLogger,
            cuisineFiltersStateManager,
            displayCuisineTypeExtractor,
            performanceLogger,
            basketRepository,
            dishSearchSuggestionsApiClient,
            clock,
            basketIndicatorManager,
            promotedPlacementOnFilteringFeature
        ) as T
    }
}
