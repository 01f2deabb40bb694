/*
 * Fills a BasketItemView from a DisplayBasketItem: name, quantity, formatted total price, item
 * click, and a newline-joined summary of the item's details. Long detail lists are cut to three
 * lines until the item is marked expanded, and a show-more button then carries the expand
 * listener. The two private helpers share the threshold of four details, so change them together.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import android.content.Context
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayBasketItem
import com.renvalio.menu.model.DisplayBasketItemDetail
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class BasketItemBinder @Inject constructor(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter
) {

    fun bind(
        data: DisplayBasketItem,
        view: BasketItemView,
        expandClickListener: (item: DisplayBasketItem) -> Unit,
        clickListener: (item: DisplayBasketItem) -> Unit
    ) {
        view.setNameAndQuantity(data.name, data.quantity)
        view.setPrice(moneyFormatter.formatMoney(data.totalPrice, true))
        view.setClickListener(data, clickListener)

        with(data) {
            // An empty detail list only hides the details, and no summary or show-more button call
            // is made.
            if (details.isEmpty()) {
                view.hideDetails()
            } else {
                view.addSummaryItem(
                    summaryItem = details.subList(0, getVisibleDetailCount(data)).joinToString(
                            separator = "\n"
                        ) { item ->
                            when (item.style) {
                                DisplayBasketItemDetail.Style.MANDATORY -> item.label
                                DisplayBasketItemDetail.Style.OPTIONAL -> when {
                                    item.quantity == 1 -> context.getString(
                                        R.string.complex_item_basket_line_optional_prefix,
                                        item.label
                                    )
                                    else -> context.getString(
                                        R.string.complex_item_basket_line_quantity_multiples,
                                        item.quantity.toString(),
                                        item.label
                                    )
                                }
                            }
                        }
                )

                if (hasHiddenDetails(data)) {
                    view.showDetailShowMoreButton(data, expandClickListener)
                } else {
                    view.hideDetailShowMoreButton()
                }
            }
        }
    }

    /**
     * Returns how many leading details to show: all of them when expanded or when there are at
     * most four, otherwise three. Example: 5 collapsed details give 3, 4 details give 4, and 6
     * expanded details give 6.
     */
    private fun getVisibleDetailCount(item: DisplayBasketItem): Int {
        val shouldShowAllItems = item.detailsExpanded || item.details.size <= 4
        val itemDetailCount = if (shouldShowAllItems) item.details.size else 3
        return itemDetailCount
    }

    /**
     * True exactly when getVisibleDetailCount cut a list of five or more down to 3, so the
     * show-more button appears only when lines were actually left out.
     */
    private fun hasHiddenDetails(item: DisplayBasketItem): Boolean {
        return item.details.size > 4 && !item.detailsExpanded
    }
}
