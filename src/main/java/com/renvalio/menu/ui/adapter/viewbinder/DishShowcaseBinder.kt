/*
 * Fills the view given at construction with dish items, or hides the showcase when the list is
 * empty.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.model.DisplayDishItem

class DishShowcaseBinder(private val view: DishShowcaseView) {

    fun bind(displayDishItems: List<DisplayDishItem>) {
        if (displayDishItems.isEmpty()) {
            view.hideDishShowcase()
        } else {
            view.setDishShowcaseItems(displayDishItems)
        }
    }
}
