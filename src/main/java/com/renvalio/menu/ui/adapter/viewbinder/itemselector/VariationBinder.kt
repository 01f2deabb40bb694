/*
 * Binds a variation row into a VariationView. isSelected picks the selected or unselected style
 * for the name, selection mark and price. The offline and error-prompt flags are then applied.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class VariationBinder @Inject constructor(private val moneyFormatter: MoneyFormatter) {

    /**
     * A zero price hides the price. Any other value, negatives included, is formatted as it stands
     * and passed to setPrice with the row's style. The modifier binders, by contrast, split prices
     * by sign.
     */
    private fun bindPrice(view: VariationView, selectedStyle: Boolean, price: Double) {
        if (price == 0.0) {
            view.hidePrice()
        } else {
            view.setPrice(
                price = moneyFormatter.formatMoney(price, true),
                selectedStyle = selectedStyle
            )
        }
    }

    fun bind(data: DisplayItemSelector.Variation, view: VariationView, clickListener: (DisplayItemSelector) -> Unit) {
        view.setClickListener(data, clickListener)

        if (data.isSelected) {
            view.setName(data.name, selectedStyle = true)
            view.showSelection()
            bindPrice(view, true, data.price)
        } else {
            view.setName(data.name, selectedStyle = false)
            view.hideSelection()
            bindPrice(view, false, data.price)
        }

        if (data.isOffline) {
            view.setItemOffline()
        }

        if (data.showErrorPrompt) {
            view.showErrorPrompt()
        } else {
            view.hideErrorPrompt()
        }
    }

}
