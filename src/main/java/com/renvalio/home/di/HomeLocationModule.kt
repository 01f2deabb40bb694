/*
 * Builds the home feature's last-search-location use case once per feature scope. It combines the
 * application's recent search manager with the suggestion source checker and the location
 * selection feature.
 */
package com.renvalio.home.di

import android.app.Application

import com.renvalio.di.FeatureScope
import com.renvalio.experiment.fullstack.LocationSelectionFeature
import com.renvalio.home.GetUserLastSearchLocationUseCase
import com.renvalio.home.GetUserLastSearchLocationUseCaseProduction
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager
import com.renvalio.location.util.SuggestionSourceChecker

import dagger.Module
import dagger.Provides

@Module
object HomeLocationModule {

    @Provides
    @FeatureScope
    @JvmName("providesGetUserLastSearchLocationUseCase\$home_renvalioRelease")
    internal fun providesGetUserLastSearchLocationUseCase(
        /*We need this to manually trigger instantiation of the object*/
        lastEnteredLocationManager: LastEnteredLocationManager,
        context: Application,
        suggestionChecker: SuggestionSourceChecker,
        locationSelectionFeature: LocationSelectionFeature,
    ): GetUserLastSearchLocationUseCase {

        // The injected Application must implement RecentSearchManagerProvider; otherwise this cast
        // throws ClassCastException as soon as the use case is first requested.
        val recentSearchManager = (context as RecentSearchManagerProvider).recentSearchManager

        // lastEnteredLocationManager is not passed on here; only the other three inputs reach the
        // production implementation.
        return GetUserLastSearchLocationUseCaseProduction(
            recentSearchManager = recentSearchManager,
            sourceChecker = suggestionChecker,
            locationSelectionFeature = locationSelectionFeature,
        )
    }
}
