/*
 * Showcase view that DishShowcaseBinder either hides or fills with items.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.model.DisplayDishItem

interface DishShowcaseView {
    fun hideDishShowcase()
    fun setDishShowcaseItems(displayDishItems: List<DisplayDishItem>)
}
