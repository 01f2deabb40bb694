/*
 * View contract for a dish list, which shows either an empty state or the given dishes.
 */
package app.menu.display

import com.renvalio.menu.model.DisplayDishItem

interface DishListView {

    fun showEmptyState()

    fun showDishes(dishes: List<DisplayDishItem>)
}
