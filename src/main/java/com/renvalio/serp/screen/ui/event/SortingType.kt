package com.renvalio.serp.screen.ui.event

/**
 * analyticsValue is the name the sort is reported under.
 */
enum class SortingType(val analyticsValue: String) {
    BEST_MATCH("best_match"),
    OFFERS("offers"),
    NEAREST("distance"),
    RATING("avg_rating"),
    MIN_ORDER("minimum_order"),
    DELIVERY_FEE("delivery_fee")
}
