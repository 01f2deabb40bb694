/*
 * Defines the kinds of menu row and how each compares itself with another row. Every
 * areItemsTheSame checks only the other row's type, so two rows of the same kind always count as
 * the same item, and areContentsTheSame then decides whether the data changed. Only
 * DishShowcaseRow overrides the null change payload.
 */
package app.menu.adapter

import android.content.Intent
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayDishItem
import app.basket.display.DisplayMenu

sealed class MenuRow : DiffItem {

    /**
     * A single instance, so the type test alone serves as both the identity check and the content
     * check.
     */
    object EmptyRow : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is EmptyRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is EmptyRow
        }
    }

    data class HeaderRow(
        val intent: Intent,
        val displayMenu: DisplayMenu? = null,
    ) : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is HeaderRow
        }

        /**
         * Only displayMenu is compared, so a HeaderRow that differs just in intent counts as
         * unchanged.
         */
        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is HeaderRow && displayMenu == item.displayMenu
        }
    }

    /**
     * Content equality relies on DisplayCategory's equals; ImageCategoryRow does the same, but the
     * type tests keep the two kinds from ever matching each other.
     */
    data class CategoryRow(val category: DisplayCategory) : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is CategoryRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is CategoryRow && category == item.category
        }
    }

    data class ImageCategoryRow(val category: DisplayCategory) : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is ImageCategoryRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is ImageCategoryRow && category == item.category
        }
    }

    data class ProductRow(val product: DisplayCategoryProductItem) : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is ProductRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is ProductRow && product == item.product
        }
    }

    data class BasketRow(val basketItem: DisplayCategoryBasketItem) : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is BasketRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is BasketRow && basketItem == item.basketItem
        }
    }

    data class DishShowcaseRow(
        val dishItems: List<DisplayDishItem>,
    ) : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is DishShowcaseRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            // Contents match only when both lists have the same length and each pair, taken in
            // order, has equal id and quantity; other dish fields are ignored, and a reordering
            // counts as a change.
            if (item !is DishShowcaseRow) return false
            if (dishItems.size != item.dishItems.size) return false
            return dishItems.zip(item.dishItems).all { (oldItem, newItem) ->
                oldItem.id == newItem.id && oldItem.quantity == newItem.quantity
            }
        }

        // A payload is only produced when the summed quantity of the dishes changes.
        override fun getChangePayload(item: MenuRow): Any? {
            // Example: old quantities [1, 2] and new ones [2, 1] fail areContentsTheSame, yet both
            // sum to 3, so no payload is returned.
            val oldQuantity = dishItems.sumOf { it.quantity }
            // The cast assumes the caller passes a DishShowcaseRow, as after a matching
            // areItemsTheSame; any other row throws ClassCastException.
            val newQuantity = (item as DishShowcaseRow).dishItems.sumOf { it.quantity }

            return when {
                oldQuantity != newQuantity -> DishShowcasePayload(item.dishItems)
                else -> null
            }
        }
    }

    /**
     * Like EmptyRow, this has one instance, so both checks reduce to a type test.
     */
    object PlaceholderRow : MenuRow() {
        override fun areItemsTheSame(item: MenuRow): Boolean {
            return item is PlaceholderRow
        }

        override fun areContentsTheSame(item: MenuRow): Boolean {
            return item is PlaceholderRow
        }
    }
}
