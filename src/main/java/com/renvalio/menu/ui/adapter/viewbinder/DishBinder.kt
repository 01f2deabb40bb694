/*
 * Fills a dish row from a display item: a combined name, the category, the formatted price, an
 * optional popular tag, the first image and a click callback.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.domain.model.DishType
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class DishBinder @Inject constructor(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter
) {

    fun bind(
        displayDishItem: DisplayDishItem,
        dishView: DishView,
        clickListener: (DisplayDishItem) -> Unit
    ) {
        // The dish name and variation name are joined by a hyphen, so Pizza and Large give Pizza -
        // Large.
        dishView.setName("${displayDishItem.name} - ${displayDishItem.variationName}")
        dishView.setCategory(displayDishItem.category)
        dishView.setPrice(moneyFormatter.formatMoney(displayDishItem.price, true))
        when (displayDishItem.type) {
            // Only POPULAR dishes get a setTag call, and other types leave the tag untouched.
            DishType.POPULAR -> dishView.setTag(context.getString(R.string.popular_tag))
            else -> Unit
        }
        bindImage(displayDishItem, dishView)
        dishView.setClickListener(displayDishItem, clickListener)
    }

    private fun bindImage(item: DisplayDishItem, view: DishView) {
        // Only the first image's path is used, and with no images setImage is not called.
        item.images.firstOrNull()?.let {
            view.setImage(it.path)
        }
    }
}
