/*
 * Picks the top cuisines limit and list from the personalised top cuisines flag: with it on, up to
 * 20 cuisines and the caller's personalised list; with it off, 8 and the provider's list.
 */
package com.renvalio.serp.cuisinesfilters.ui.experimenthandler

import com.renvalio.experiment.fullstack.PersonalisedTopCuisinesFeature
import com.renvalio.serp.screen.model.Model
import javax.inject.Inject

class PersonalisedTopCuisinesExperimentHandler @Inject constructor(
    private val personalisedTopCuisinesFeature: PersonalisedTopCuisinesFeature,
    private val topCuisinesProvider: Model.TopCuisinesProvider
) : Model.PersonalisedTopCuisinesExperimentHandler {

    override fun getMaxTopCuisinesNumber() = if (personalisedTopCuisinesFeature.isFeatureEnabled) {
        20
    } else {
        8
    }

    override fun getTopCuisinesSeoNames(personalisedTopCuisines: List<String>): List<String> {
        // An empty personalised list still falls back to the provider's names even with the flag
        // on.
        return if (!personalisedTopCuisinesFeature.isFeatureEnabled || personalisedTopCuisines.isEmpty()) {
            topCuisinesProvider.getTopCuisinesSeoNames()
        } else {
            personalisedTopCuisines
        }
    }

}
