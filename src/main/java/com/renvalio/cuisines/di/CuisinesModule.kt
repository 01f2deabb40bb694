/*
 * Binds the popular cuisines tracker and the view holder factory. The factory gets its tracker
 * from the first method, and both are rebuilt on every request because neither method is scoped.
 */
package com.renvalio.cuisines.di

import com.renvalio.analytics.EventLogger
import com.renvalio.cuisines.PopularCuisinesTracker
import com.renvalio.cuisines.home.PopularCuisinesViewHolderFactory
import com.renvalio.location.util.ProductionSuggestionSourceChecker
import dagger.Module
import dagger.Provides

@Module
class CuisinesModule {

    @Provides
    fun providesPopularCuisinesTracker(eventLogger: EventLogger) = PopularCuisinesTracker(eventLogger)

    @Provides
    fun providesCuisinesCarouselViewHolderFactory(
        checker: ProductionSuggestionSourceChecker,
        tracker: PopularCuisinesTracker
    ) = PopularCuisinesViewHolderFactory(checker, tracker)
}
