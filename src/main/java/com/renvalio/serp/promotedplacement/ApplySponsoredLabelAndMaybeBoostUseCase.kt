package com.renvalio.serp.promotedplacement

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.ui.event.SortingType
import java.util.LinkedList
import java.util.LinkedHashMap

/**
* Applies the sponsored label and moves sponsored restaurants to the top of the list
* ONLY if the current sorting is "Best Match."
*
* This function ensures that:
* - All restaurants have their "Sponsored" labels removed before applying new ones.
* - No more restaurants are promoted than the limit or the number of ranked IDs allows.
* - Sponsored restaurants are only prioritized when "Best Match" sorting is active.
* - Non-sponsored restaurants retain their order when sorting is not "Best Match."
* - The correct "Sponsored" label From the enums is assigned to restaurants in the promotion limit.
*
* @param filteredRestaurants The list of currently displayed restaurants after filtering.
* @param rankedIds The list of promoted restaurant IDs, in ranked order.
* @param filteredSearchPromotedLimit The maximum number of restaurants that should be promoted.
* @param sortingTypeCurrent The currently applied sorting type.
* @return A new list with the correct sponsored labeling and order (only reordered if sorting is "Best Match").
*/

fun applySponsoredLabelAndMaybeBoost(
    filteredRestaurants: List<Restaurant>,
    rankedIds: List<Long>,
    filteredSearchPromotedLimit: Int,
    sortingTypeCurrent: SortingType
): List<Restaurant> {

    // Strip every existing Sponsored label first, so only ranked IDs within this call's limit end
    // up labelled.
    val restaurantList = filteredRestaurants
        .map { it.copy(labels = it.labels.filterNot { label -> label == Restaurant.Label.SPONSORED }) }
        .toList()

    val promotedRestaurants = LinkedList<Restaurant>()
    // Keeps the filtered order. A duplicate restaurant ID keeps its first position but holds the
    // later restaurant.
    val remainingRestaurants = LinkedHashMap<Long, Restaurant>()

    restaurantList.forEach { remainingRestaurants[it.id] = it }

    // Helper for label addition
    fun Restaurant.addSponsoredLabel(): Restaurant {
        if (!labels.toSet().contains(Restaurant.Label.SPONSORED)) {
            val mutableLabels = labels.toMutableList().also { it.add(Restaurant.Label.SPONSORED) }
            return this.copy(labels = mutableLabels)
        }
        return this
    }

    // Counts ranked IDs found among the restaurants, whether boosted or only labelled
    var promotedCount = 0

    // Apply the promotion rules
    for (rankedId in rankedIds) {
        // A limit of 0 labels nothing and returns the stripped list.
        if (promotedCount >= filteredSearchPromotedLimit || promotedCount >= rankedIds.size) break

        // Ranked IDs with no matching restaurant are skipped and do not use up the limit.
        remainingRestaurants[rankedId]?.let { restaurant ->
            val labeledRestaurant = restaurant.addSponsoredLabel()

            if (sortingTypeCurrent.isBestMatch()) {
                remainingRestaurants.remove(rankedId)
                promotedRestaurants.add(labeledRestaurant)
            } else {
                // Replacing the value for an existing key keeps its position, so the order is
                // unchanged.
                remainingRestaurants[rankedId] = labeledRestaurant
            }
            promotedCount++
        }
    }

    return if (sortingTypeCurrent.isBestMatch()) {
        // With restaurants [A, B, C, D], rankedIds [C, X, A] and limit 2, the result is [C, A, B,
        // D].
        promotedRestaurants + remainingRestaurants.values.toList()
    } else {
        remainingRestaurants.values.toList()
    }
}
private fun SortingType.isBestMatch(): Boolean {
    return this == SortingType.BEST_MATCH
}
