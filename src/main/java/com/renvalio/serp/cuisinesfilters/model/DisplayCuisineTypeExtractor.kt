package com.renvalio.serp.cuisinesfilters.model

import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import javax.inject.Inject

/**
 * Builds the cuisine filters from the cuisines of the loaded restaurants. Top cuisines come first
 * in their ranking, up to the handler's maximum; the others follow by name.
 */
class DisplayCuisineTypeExtractor @Inject constructor(
    private val personalisedTopCuisinesExperimentHandler: Model.PersonalisedTopCuisinesExperimentHandler
) : Model.DisplayCuisineTypeExtractor {

    override fun extractDisplayCuisineTypes(restaurants: List<Restaurant>): List<DisplayCuisineType> =
        extractDisplayCuisineTypes(restaurants, emptyList())

    override fun extractDisplayCuisineTypes(
        restaurants: List<Restaurant>,
        personalisedTopCuisines: List<String>
    ): List<DisplayCuisineType> {
        val topCuisinesSeoNames = personalisedTopCuisinesExperimentHandler
            .getTopCuisinesSeoNames(personalisedTopCuisines)
            .take(personalisedTopCuisinesExperimentHandler.getMaxTopCuisinesNumber())

        // Cuisines are told apart by name; the count is the number of restaurants serving one.
        val cuisineTypes = restaurants.flatMap { it.cuisineTypes }.groupBy { it.name }
            .map { (name, cuisines) ->
                val cuisine = cuisines.first()
                DisplayCuisineType(
                    id = cuisine.id.toLong(),
                    name = name,
                    seoName = cuisine.seoName,
                    numberOfRestaurants = cuisines.size,
                    isSelected = false,
                    topCuisinePriority = topCuisinesSeoNames.indexOf(cuisine.seoName).takeIf { it >= 0 }
                )
            }

        val (topCuisines, otherCuisines) = cuisineTypes.partition { it.topCuisinePriority != null }
        return topCuisines.sortedBy { it.topCuisinePriority } + otherCuisines.sortedBy { it.name }
    }
}
