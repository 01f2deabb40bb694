package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.model.DisplayItem

/**
 * The category screen, driven by CategoryViewBinder: the header first, then the category's rows.
 */
interface CategoryListView {
    fun showProgress()
    fun setToolbarTitle(title: String)
    fun showDescription(description: String)
    fun hideDescription()
    fun showToolbarBogofMessage()
    fun showToolbarBogohpMessage()
    fun setItems(displayItems: List<DisplayItem>)
}
