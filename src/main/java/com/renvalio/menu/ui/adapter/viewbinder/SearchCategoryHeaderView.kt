/*
 * Shows a category name as a header; ItemBinder passes it a product category item's name.
 */
package com.renvalio.menu.ui.adapter.viewbinder

interface SearchCategoryHeaderView {
    fun setCategoryHeader(category: String)
}
