package app.basket.display

/**
 * A class to go through to get quantities on category menu items
 *
 * @property quantityMap the category name to quantity map
 */
internal data class DisplayCategoryQuantities(
    private val quantityMap: Map<String, Int>
) : Map<String, Int> by quantityMap
