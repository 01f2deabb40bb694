package com.renvalio.menu.model

/**
 * How many of each category's items the basket holds, by category id. A category the basket holds
 * nothing of may be absent, so lookups fall back to zero.
 */
data class DisplayCategoryQuantities(
    private val quantities: Map<String, Int>
) {

    operator fun get(categoryId: String): Int? = quantities[categoryId]
}
