/*
 * Dish row contract driven by DishBinder: setImage receives an image path, and the click listener
 * receives the bound item.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.model.DisplayDishItem

interface DishView {
    fun setName(name: String)
    fun setCategory(category: String)
    fun setPrice(price: String)
    fun setImage(urlTemplate: String)
    fun setTag(tag: String)
    fun setOnline()
    fun setOffline()
    fun setClickListener(item: DisplayDishItem, listener: (DisplayDishItem) -> Unit)
}
