/*
 * Converts string values from a search link or request into cuisine names, a sorting type and
 * global filters, using the string constants declared below.
 */
@file:JvmName("FilterMappersKt")

package com.renvalio.serp.screen.model.mapper

import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import com.renvalio.serp.screen.ui.event.SortingType

internal fun mapSeoNamesToCuisineNames(
    cuisineNamesOrSeoNames: List<String>?,
    availableCuisines: List<DisplayCuisineType>
): List<String> = ArrayList<String>().also {
    // Each input is matched against the available cuisines by name or seo name and replaced with
    // the first match's name. Unmatched inputs are dropped, duplicates are kept, and null input
    // gives an empty list. E.g. a seo name of thai-food for a cuisine named Thai yields Thai.
    cuisineNamesOrSeoNames?.forEach { cuisineNameOrSeoName ->
        for (cuisine in availableCuisines) {
            if (cuisineNameOrSeoName == cuisine.name || cuisineNameOrSeoName == cuisine.seoName) {
                it.add(cuisine.name)
                break
            }
        }
    }
}

/**
 * Null or any unrecognised value falls back to BEST_MATCH.
 */
internal fun mapStringToSortingType(sort: String?) = when (sort) {
    SORT_MIN_ORDER -> SortingType.MIN_ORDER
    SORT_DISTANCE -> SortingType.NEAREST
    SORT_AVG_RATING -> SortingType.RATING
    SORT_DELIVERY_FEE -> SortingType.DELIVERY_FEE
    else -> SortingType.BEST_MATCH
}

internal fun mapStringsToGlobalFilters(filterNames: List<String>?): List<GlobalFilter> {
    // The set keeps first-seen order and drops repeats, so [open_now, x, open_now, y] gives
    // [OPEN_NOW, NONE].
    val newFilters: LinkedHashSet<GlobalFilter> = LinkedHashSet()

    if (filterNames.isNullOrEmpty()) {
        newFilters.add(GlobalFilter.NONE)
    } else {
        filterNames.forEach { name ->
            newFilters.add(
                when (name) {
                    FILTER_FIVE_STARS -> GlobalFilter.FIVE_STAR
                    FILTER_COLLECTION -> GlobalFilter.COLLECTION
                    FILTER_OPEN_NOW -> GlobalFilter.OPEN_NOW
                    FILTER_FREE_DELIVERY -> GlobalFilter.FREE_DELIVERY
                    FILTER_SPECIAL_OFFERS -> GlobalFilter.WITH_DISCOUNTS
                    else -> GlobalFilter.NONE
                }
            )
        }
    }

    return newFilters.toList()
}

const val FILTER_FIVE_STARS = "five_star"

const val FILTER_COLLECTION = "collection"

const val FILTER_OPEN_NOW = "open_now"

const val FILTER_FREE_DELIVERY = "free_delivery"

const val FILTER_SPECIAL_OFFERS = "with_discounts"

const val SORT_AVG_RATING = "avg_rating"

const val SORT_DELIVERY_FEE = "delivery_fee"

const val SORT_DISTANCE = "distance"

const val SORT_MIN_ORDER = "minimum_order"
