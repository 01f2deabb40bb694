/*
 * Binds a single-choice modifier row into a ModifierSingleView. A positive quantity counts as
 * selected. That drives the name style, the selection mark and, for a non-zero price, the selected
 * or unselected price style. The error prompt is set last from its own flag.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import kotlin.math.abs

class ModifierSingleBinder @Inject constructor(private val moneyFormatter: MoneyFormatter) {

    /**
     * A price above zero uses setPositivePrice. Anything else passes its absolute value to
     * setNegativePrice, so -0.5 is formatted as 0.5. bind never calls this for a zero price.
     */
    private fun bindPrice(price: Double, view: ModifierSingleView) {
        if (price > 0) {
            view.setPositivePrice(
                price = moneyFormatter.formatMoney(price, true)
            )
        } else {
            view.setNegativePrice(
                price = moneyFormatter.formatMoney(abs(price), true)
            )
        }
    }

    private fun bindPriceState(quantity: Int, view: ModifierSingleView) {
        if (quantity > 0) {
            view.showSelectedPrice()
        } else {
            view.showUnselectedPrice()
        }
    }

    fun bind(data: DisplayItemSelector.Modifier, view: ModifierSingleView, clickListener: (DisplayItemSelector) -> Unit) {
        view.setClickListener(data, clickListener)

        if (data.quantity > 0) {
            view.setName(data.name, selectedStyle = true)
            view.showSelection()
        } else {
            view.setName(data.name, selectedStyle = false)
            view.hideSelection()
        }

        if (data.price == 0.0) {
            view.hidePrice()
        } else {
            bindPrice(data.price, view)
            bindPriceState(data.quantity, view)
        }

        if (data.showErrorPrompt) {
            view.showErrorPrompt()
        } else {
            view.hideErrorPrompt()
        }
    }

}
