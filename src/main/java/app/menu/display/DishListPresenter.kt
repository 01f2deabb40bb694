/*
 * Shows the empty state when the dish list has no items, and otherwise hands the whole list to the
 * view.
 */
package app.menu.display

import com.renvalio.menu.model.DisplayDishItem

class DishListPresenter {

    fun showDishes(displayDishItems: List<DisplayDishItem>, view: DishListView) {
        if (displayDishItems.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showDishes(displayDishItems)
        }
    }
}
