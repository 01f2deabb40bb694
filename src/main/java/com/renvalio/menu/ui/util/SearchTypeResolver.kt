/*
 * Maps a search-location flag to a SearchType: NONE when false, otherwise GOOGLE_PLACES if the
 * GOOGLE_PLACES_SEARCH feature flag is on, else AREA.
 */
package com.renvalio.menu.ui.util

import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.menu.model.SearchType

import javax.inject.Inject

class SearchTypeResolver @Inject constructor(private val featureFlagManager: FeatureFlagManager) {

    fun resolve(isSearchLocation: Boolean): SearchType =
        if (isSearchLocation) {
            if (featureFlagManager.isFlagEnabled(Flag.GOOGLE_PLACES_SEARCH)) SearchType.GOOGLE_PLACES else SearchType.AREA
        } else {
            SearchType.NONE
        }
}
