package com.renvalio.serp.otherfilters.model

/**
 * Handle state of the global filters
 */
class GlobalFiltersHandler {

    /**
     * NONE has no entry here, so globalFilters never holds it, and change treats it only as a
     * reset of every filter.
     */
    private var filterStates: Map<GlobalFilter, Boolean> = mapOf(
            GlobalFilter.COLLECTION to false,
            GlobalFilter.DELIVERY to false,
            GlobalFilter.FREE_DELIVERY to false,
            GlobalFilter.WITH_DISCOUNTS to false,
            GlobalFilter.FIVE_STAR to false,
            GlobalFilter.OPEN_NOW to false,
            GlobalFilter.DELIVERY_MENULOG to false,
            GlobalFilter.DELIVERY_RESTAURANT to false,
            GlobalFilter.GOOD_HYGIENE to false
    )

    /**
     * Becomes true once WITH_DISCOUNTS is enabled and stays true, even after a NONE reset.
     */
    var hasWithDiscountsFilterBeenUsed = false

    private fun updateDiscountUsage(filter: GlobalFilter, newValue: Boolean) {
        if (filter == GlobalFilter.WITH_DISCOUNTS && newValue) {
            hasWithDiscountsFilterBeenUsed = true
        }
    }

    /**
     * Update the state of a global filter
     * if the filter value is equals to NONE then all filter are going to be set to false
     */
    fun change(globalFilter: GlobalFilter, newValue: Boolean) {
        filterStates = if (globalFilter == GlobalFilter.NONE) {
            filterStates.mapValues { false }
        } else {
            filterStates.mapValues {
                when(it.key) {
                    globalFilter -> newValue
                    else -> it.value
                }
            }
        }

        updateDiscountUsage(globalFilter, newValue)
    }

    val globalFilters: Set<GlobalFilter>
        get() = filterStates.filterValues({ it }).keys

    /**
     * Update the state of a global filter
     * if the filter value is equals to NONE then all filter are going to be set to false
     */
    fun change(globalFilter: List<GlobalFilter>?, newValue: Boolean) {
        // A null list changes nothing. Filters apply in list order, so a NONE clears the ones
        // before it.
        globalFilter?.forEach {
            change(it, newValue)
            updateDiscountUsage(it, newValue)
        }
    }
}
