/*
 * Pushes one multiple-choice modifier's state into a ModifierMultipleView. It attaches the
 * listeners first, then sets price, name style, quantity and delete button according to whether
 * the quantity is positive, and sets the error prompt last. Every element is shown or hidden on
 * each call, so nothing carries over from an earlier bind of the same view.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject
import kotlin.math.abs

class ModifierMultipleBinder @Inject constructor(
    private val moneyFormatter: MoneyFormatter
) {

    /**
     * A price above zero goes to setPositivePrice. Anything else passes its absolute value to
     * setNegativePrice, so -1.5 is formatted as 1.5. bind never calls this for a zero price, so
     * only negatives reach the second branch.
     */
    private fun bindPrice(price: Double, view: ModifierMultipleView) {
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

    fun bind(
        data: DisplayItemSelector.Modifier,
        view: ModifierMultipleView,
        deleteClickListener: (DisplayItemSelector) -> Unit,
        clickListener: (DisplayItemSelector) -> Unit
    ) {
        view.setClickListener(data, clickListener)
        view.setDeleteClickListener(data, deleteClickListener)

        when {
            data.quantity > 0 -> {
                if (data.price == 0.0) {
                    view.hidePrice()
                } else {
                    bindPrice(data.price, view)
                    view.showSelectedPrice()
                }
                view.setName(data.name, selectedStyle = true)
                view.showQuantity(data.quantity)
                view.showDeleteButton(contentDescription = data.name)
            }
            else -> {
                if (data.price == 0.0) {
                    view.hidePrice()
                } else {
                    bindPrice(data.price, view)
                    view.showUnselectedPrice()
                }
                view.setName(data.name, selectedStyle = false)
                view.hideQuantity()
                view.hideDeleteButton()
            }
        }

        if (data.showErrorPrompt) {
            view.showErrorPrompt()
        } else {
            view.hideErrorPrompt()
        }
    }

}
