/*
 * Builds the list shown in the cuisine carousel: the first six cuisines, plus any previously
 * selected cuisines beyond them, followed by a see-more entry. Selected names are resolved against
 * the full list before the merge.
 */
package com.renvalio.serp.cuisinescarousel

import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType

object CuisineCarouselContentExtractor {

    /**
     * An empty input stays empty, so an empty carousel shows no see-more card.
     */
    private fun addSeeMoreItem(list: List<DisplayCuisineType>): List<DisplayCuisineType> {
        return if (list.isNotEmpty()) {
            list.plus(
                DisplayCuisineType(
                    id = -2,
                    name = CuisineCarouselAdapter.SEE_MORE_ITEM_NAME,
                    seoName = CuisineCarouselAdapter.SEE_MORE_ITEM_NAME,
                    numberOfRestaurants = 0,
                    isSelected = false
                )
            )
        } else {
            list
        }
    }

    private fun extractPreviouslySelectedCuisines(
        cuisineTypes: List<DisplayCuisineType>,
        cuisineNames: List<String>,
    ): List<DisplayCuisineType> {
        // first throws NoSuchElementException if a selected name matches no cuisine, so every
        // selected name must exist in cuisineTypes.
        return cuisineNames.asSequence()
            .map { cuisineFilterThatWasSelected ->
                cuisineTypes.first { cuisine ->
                    cuisine.name == cuisineFilterThatWasSelected
                }
            }.toList()
    }

    fun extractCuisinesForCuisineCarousel(
        cuisineTypes: List<DisplayCuisineType>,
        cuisineNamesThatWerePreviouslySelected: List<String>
    ): List<DisplayCuisineType> {
        val previouslySelectedCuisines: List<DisplayCuisineType> = extractPreviouslySelectedCuisines(cuisineTypes, cuisineNamesThatWerePreviouslySelected)
        // union keeps the first-seen order and drops duplicates. For example, with ten cuisines
        // and selected names for the second and eighth, the result is items 1 to 6, then 8, then
        // see-more: eight entries.
        return addSeeMoreItem(
            cuisineTypes.asSequence()
                .take(6)
                .toList()
                .union(previouslySelectedCuisines)
                .toList()
        )
    }
}
