/*
 * Binds a deal variation row that can hold a quantity. A selected row shows its count and, unless
 * it was picked automatically, a delete button that calls the delete listener. Prices follow the
 * same rules as DealVariationBinder: zero hides the price, and other values are shown by sign with
 * their magnitude formatted.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import kotlin.math.abs

class DealVariationMultipleBinder @Inject constructor(private val moneyFormatter: MoneyFormatter) {

    private fun bindPrice(price: Double, view: DealVariationMultipleView) {
        if (price > 0) {
            view.setPositivePrice(moneyFormatter.formatMoney(price, true))
        } else {
            view.setNegativePrice(moneyFormatter.formatMoney(abs(price), true))
        }
    }

    private fun bindSelectionPrice(quantity: Int, view: DealVariationMultipleView) {
        if (quantity > 0) {
            view.showSelectedPrice()
        } else {
            view.showUnselectedPrice()
        }
    }

    fun bind(data: DisplayItemSelector.DealVariation,
             view: DealVariationMultipleView,
             deleteClickListener: (DisplayItemSelector) -> Unit,
             clickListener: (DisplayItemSelector) -> Unit) {
        view.setClickListener(data, clickListener)
        view.setDeleteClickListener(data, deleteClickListener)
        if (data.quantity>0) {
            view.setName(data.name, true)
            view.showQuantity(data.quantity)
            // Auto-selected variations get no delete button, so only variations that were not
            // auto-selected show one.
            if (data.isAutoSelected) {
                view.hideDeleteButton()
            } else {
                view.showDeleteButton()
            }
        } else {
            // With quantity zero, both the quantity and the delete button are hidden whatever
            // isAutoSelected says.
            view.setName(data.name, false)
            view.hideQuantity()
            view.hideDeleteButton()
        }
        if (data.price == 0.0) {
            view.hidePrice()
        } else {
            bindPrice(data.price, view)
            bindSelectionPrice(data.quantity, view)
        }
        if (data.isOffline) view.setItemOffline()
        if (data.showErrorPrompt) {
            view.showErrorPrompt()
        } else {
            view.hideErrorPrompt()
        }
    }
}
