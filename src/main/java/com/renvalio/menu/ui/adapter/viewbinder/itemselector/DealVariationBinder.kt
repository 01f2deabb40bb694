/*
 * Binds one deal variation row in a single-selection style. A quantity above zero shows the row as
 * selected. A non-zero price is shown as a signed amount whose styling follows the selection.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import kotlin.math.abs

class DealVariationBinder @Inject constructor(private val moneyFormatter: MoneyFormatter) {

    /**
     * Called only with a non-zero price, so the else branch handles negatives and formats their
     * magnitude: -1.5 reaches setNegativePrice as the formatted 1.5.
     */
    private fun bindPrice(price: Double, view: DealVariationView) {
        if (price > 0) {
            view.setPositivePrice(moneyFormatter.formatMoney(price, true))
        } else {
            view.setNegativePrice(moneyFormatter.formatMoney(abs(price), true))
        }
    }

    private fun bindSelectionPrice(quantity: Int, view: DealVariationView) {
        if (quantity > 0) {
            view.showSelectedPrice()
        } else {
            view.showUnselectedPrice()
        }
    }

    fun bind(data: DisplayItemSelector.DealVariation,
             view: DealVariationView,
             clickListener: (DisplayItemSelector) -> Unit) {
        view.setClickListener(data, clickListener)
        if (data.quantity>0) {
            view.setName(data.name, true)
            view.showSelection()
        } else {
            view.setName(data.name, false)
            view.hideSelection()
        }
        // A price of exactly 0.0 hides the price text and skips the selected or unselected price
        // styling.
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
