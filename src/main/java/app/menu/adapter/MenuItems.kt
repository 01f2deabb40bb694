/*
 * Flattens a DisplayMenu into the ordered MenuRow list the menu adapters display. While
 * displayPlaceHolders is set, both builders emit five PlaceholderRow entries instead of content.
 * Otherwise they emit an optional DishShowcaseRow, then each category's header row followed by its
 * product and basket rows, then an optional footer EmptyRow. The header variant puts a HeaderRow
 * before all of this.
 */
package app.menu.adapter

import android.content.Intent
import app.basket.display.DisplayMenu
import app.basket.display.Marker
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductItem

/**
 * The HeaderRow comes first even while loading, so a placeholder menu yields six rows: one header
 * and five placeholders.
 */
fun createMenuItemsWithHeader(
        displayMenu: DisplayMenu,
        intent: Intent,
        hasFooterCategory: Boolean
): List<MenuRow> =
        arrayListOf<MenuRow>().apply {
            add(MenuRow.HeaderRow(intent, displayMenu))
            if (displayMenu.displayPlaceHolders) {
                addLoadingPlaceholders(this)
            } else {
                addMenuItems(displayMenu, hasFooterCategory, this)
            }
        }

fun createMenuItemsWithoutHeader(
        displayMenu: DisplayMenu,
        hasFooterCategory: Boolean
): List<MenuRow> {
    return arrayListOf<MenuRow>().apply {
        when {
            displayMenu.displayPlaceHolders -> addLoadingPlaceholders(this)
            else -> addMenuItems(displayMenu, hasFooterCategory, this)
        }
    }
}

private fun addMenuItems(
        displayMenu: DisplayMenu,
        hasFooterCategory: Boolean,
        result: MutableList<MenuRow>
) {
    // The showcase row is added only when there are dishes, so an empty dish list leaves no empty
    // carousel.
    if (displayMenu.dishItems.isNotEmpty()) {
        result.add(MenuRow.DishShowcaseRow(displayMenu.dishItems))
    }
    val items: List<MenuRow> = displayMenu.categories.flatMap { category ->
        categoryItems(category, displayMenu)
    }
    result.addAll(items)
    if (hasFooterCategory) {
        result.add(MenuRow.EmptyRow)
    }
}

private fun addLoadingPlaceholders(result: MutableList<MenuRow>) {
    repeat(5) {
        result.add(MenuRow.PlaceholderRow)
    }
}

/**
 * A grid menu gets an ImageCategoryRow header and any other menu gets a CategoryRow, followed by
 * the category's item rows in itemIds order.
 */
private fun categoryItems(category: DisplayCategory, displayMenu: DisplayMenu): List<MenuRow> {
    val rows = mutableListOf<MenuRow>()
    val categoryRow = when {
        displayMenu.isCategoryGrid -> listOf(
            MenuRow.ImageCategoryRow(category)
        )
        !displayMenu.isCategoryGrid -> listOf(
            MenuRow.CategoryRow(category)
        )
        else -> null
    }
    categoryRow?.let { rows.addAll(it) }

    // Ids missing from displayMenu.items add nothing, and entries that are not Marker are dropped.
    // For example, itemIds [a, b], where a maps to [P1, B1] and b is absent, yields
    // [ProductRow(P1), BasketRow(B1)].
    val childItems = category.itemIds.flatMap { categoryId ->
        val categoryItems = displayMenu.items[categoryId] ?: emptyList()
        val categoryProducts = categoryItems.filterIsInstance<Marker>()
        toViewItems(categoryProducts)
    }

    rows.addAll(childItems)

    return rows
}

/**
 * The when has no else branch, so the language requires these two cases to cover every Marker
 * type.
 */
private fun toViewItems(categoryProducts: List<Marker>) = categoryProducts.map { marker ->
    when (marker) {
        is DisplayCategoryProductItem -> MenuRow.ProductRow(marker)
        is DisplayCategoryBasketItem -> MenuRow.BasketRow(marker)
    }
}
