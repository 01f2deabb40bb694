/*
 * Gives each suggestion category an integer priority, from 0 for NONE up to 3 for CUISINE.
 */
package com.renvalio.serp.screen.model.models.data

enum class SuggestionCategory(val priority: Int) {
    NONE(0), RESTAURANT(1), DISH(2), CUISINE(3)
}
