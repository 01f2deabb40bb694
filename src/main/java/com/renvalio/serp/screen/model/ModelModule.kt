/*
 * Binds ten concrete classes to their Model interfaces with Dagger's @Binds, so code that injects
 * Model.X gets the matching class without a factory method. The module is abstract and never
 * instantiated, and each concrete type must itself be injectable. The concrete and interface types
 * share simple names and are told apart only by the Model prefix.
 */
package com.renvalio.serp.screen.model

import com.renvalio.serp.cuisinesfilters.model.CuisineFiltersStateManager
import com.renvalio.serp.cuisinesfilters.model.DisplayCuisineTypeExtractor
import com.renvalio.serp.cuisinesfilters.ui.experimenthandler.PersonalisedTopCuisinesExperimentHandler
import com.renvalio.serp.otherfilters.ui.experimenthandler.RefineWidgetExperimentHandler
import com.renvalio.serp.restaurantslist.model.filter.RestaurantsFilter
import com.renvalio.serp.restaurantslist.model.sorter.RestaurantsSorter
import com.renvalio.serp.restaurantslist.ui.ColorParser
import com.renvalio.serp.screen.model.logger.ErrorLogger
import com.renvalio.serp.screen.model.mapper.domain.DomainToDisplayMapper
import com.renvalio.serp.screen.model.repository.RestaurantsRepository
import dagger.Binds
import dagger.Module

/**
 * Model.SerpEventLogger and Model.TopCuisinesProvider are not bound here; they come from
 * SerpEventLoggerModule and TopCuisinesModule, and a second binding for any of these interfaces
 * would make Dagger reject the graph as a duplicate.
 */
@Module
internal abstract class ModelModule {

    @Binds
    abstract fun bindDomainToDisplayMapper(mapper: DomainToDisplayMapper): Model.DomainToDisplayMapper

    @Binds
    abstract fun bindDisplayCuisineTypeExtractor(extractor: DisplayCuisineTypeExtractor): Model.DisplayCuisineTypeExtractor

    @Binds
    abstract fun bindRestaurantFilter(filter: RestaurantsFilter): Model.RestaurantsFilter

    @Binds
    abstract fun bindRestaurantRepository(repository: RestaurantsRepository): Model.RestaurantsRepository

    @Binds
    abstract fun bindRestaurantSorter(sorter: RestaurantsSorter): Model.RestaurantsSorter

    @Binds
    abstract fun bindExceptionLogger(logger: ErrorLogger): Model.ErrorLogger

    @Binds
    abstract fun bindColorParser(parser: ColorParser): Model.ColorParser

    @Binds
    abstract fun bindCuisineFiltersStateManager(manager: CuisineFiltersStateManager): Model.CuisineFiltersStateManager

    @Binds
    abstract fun bindPersonalisedTopCuisinesExperimentHandler(
        experiment: PersonalisedTopCuisinesExperimentHandler
    ): Model.PersonalisedTopCuisinesExperimentHandler

    @Binds
    abstract fun bindRefineWidgetExperimentHandler(experiment: RefineWidgetExperimentHandler): Model.RefineWidgetExperimentHandler
}
