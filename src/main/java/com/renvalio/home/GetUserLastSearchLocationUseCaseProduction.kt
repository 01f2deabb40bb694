/*
 * Turns the most recent saved search into a UserLocation. A missing or empty search gives Unknown.
 * When location selection is enabled the result is always a postcode. Otherwise the suggestion
 * source chooses between a Google Places location, built from coordinates and city, and a
 * postcode.
 */
package com.renvalio.home

import com.renvalio.experiment.fullstack.LocationSelectionFeature
import com.renvalio.location.SuggestionSourceCheckerExt
import com.renvalio.location.UserLocation
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.source
import com.renvalio.location.util.SuggestionSourceChecker

class GetUserLastSearchLocationUseCaseProduction(
    private val recentSearchManager: RecentSearchManager,
    private val sourceChecker: SuggestionSourceChecker,
    private val locationSelectionFeature: LocationSelectionFeature
) : GetUserLastSearchLocationUseCase {

    override fun invoke(): UserLocation {
        val recentSearch = recentSearchManager.getMostRecentSearch() ?: return UserLocation.Unknown
        // A null search and one that reports isEmpty() both give Unknown, so no location is built
        // from blank fields.
        if (recentSearch.isEmpty()) return UserLocation.Unknown

        return when {
            // The feature flag is checked before the source, so while it is on the configured
            // source has no effect.
            locationSelectionFeature.isFeatureEnabled ->
                UserLocation.PostCode(recentSearch.postcode)
            else -> when (sourceChecker.source) {
                SuggestionSourceCheckerExt.GOOGLE_PLACES -> {
                    UserLocation.GooglePlacesLocation(
                        recentSearch.latitude,
                        recentSearch.longitude,
                        recentSearch.city,
                        recentSearch.postcode
                    )
                }
                SuggestionSourceCheckerExt.POST_CODE -> UserLocation.PostCode(recentSearch.postcode)
            }
        }
    }
}
