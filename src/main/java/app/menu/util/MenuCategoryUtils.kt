/*
 * Turns a flat list of menu rows into category positions and category ids for a scrolling menu,
 * and builds scrollers that move the list toward a position. Category positions from the row list
 * are matched to the DisplayMenu categories by their order.
 */
package app.menu.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import app.basket.display.DisplayMenu
import app.menu.adapter.MenuRow
import kotlin.math.abs

fun getCategoryItemPositions(itemsList: List<MenuRow>): List<Int> =
    itemsList.filterIsInstance<MenuRow.CategoryRow>()
        .map { indexOfItem(itemsList, it.category.id) }

fun indexOfCategory(menu: DisplayMenu?, id: String): Int {
    val index = menu?.categories?.indexOfFirst { it.id == id }
    return if (index == null || index == -1) 0 else index
}

/**
 * The id "highlights" matches the showcase row instead of a category row, and an id that is not
 * found resolves to 0, the top of the list.
 */
fun indexOfItem(itemsList: List<MenuRow>, id: String): Int {
    val index = itemsList.indexOfFirst { row ->
        row is MenuRow.CategoryRow && row.category.id == id ||
            row is MenuRow.DishShowcaseRow && id == "highlights"
    }
    return if (index == -1) 0 else index
}

/**
 * Selects the last category whose start position is at or above the top visible row. For example,
 * positions [0, 5, 12] with top 7 select index 1, and an unknown index gives an empty id.
 */
fun getCurrentCategoryId(
    categoriesPositionsList: List<Int>,
    topVisiblePosition: Int,
    displayMenuItem: DisplayMenu?
): String {
    var categorySelected = 0
    for (index in categoriesPositionsList.indices) {
        if (topVisiblePosition < categoriesPositionsList[index]) {
            break
        } else {
            categorySelected = index
        }
    }
    return displayMenuItem?.categories?.getOrNull(categorySelected)?.id.orEmpty()
}

fun createSmoothScroller(position: Int, context: Context, scale: Float): LinearSmoothScroller {
    return object : LinearSmoothScroller(context) {
        override fun z() = SNAP_TO_START

        override fun B() = SNAP_TO_START

        /**
         * Milliseconds per pixel grow with scale, so a larger scale scrolls more slowly, and
         * denser screens scroll faster per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = scale / displayMetrics.densityDpi
    }.apply { p(position) }
}

// Jumps to within ten items of the target when it is farther away.
fun scrollIfFar(currentPosition: Int, finalPosition: Int, scrollTo: (Int) -> Unit) {
    if (abs(currentPosition - finalPosition) > 10) {
        // It lands on the side nearer the current position, so the remaining smooth scroll keeps
        // its direction. For example, current 50 and final 20 give 30.
        val position = if (currentPosition > finalPosition) {
            finalPosition + 10
        } else {
            finalPosition - 10
        }
        scrollTo(position)
    }
}
