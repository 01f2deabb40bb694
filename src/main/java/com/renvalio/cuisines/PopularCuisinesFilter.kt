/*
 * Selects cuisines whose ids appear in popular, ordered by their position there, capped at limit.
 */
package com.renvalio.cuisines

abstract class PopularCuisinesFilter(private val popular: List<Int>) {
    fun filter(all: Collection<Cuisine>?, limit: Int): List<Cuisine> {
        // Null gives an empty result; ids missing from popular (index -1) are dropped.
        return (all ?: emptyList())
                .map { it to popular.indexOf(it.id) }
                .filter { it.second >= 0 }
                .sortedBy { it.second }
                .map { it.first }
                .take(limit)
    }
}
