/*
 * Sets the item selector's total price and its ready or unable-to-order state. In edit mode it
 * picks the update or the unchanged button state, depending on whether anything was edited.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelectorButton
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class ButtonsBinder @Inject constructor(private val moneyFormatter: MoneyFormatter) {

    fun bind(data: DisplayItemSelectorButton, view: ButtonsView, ownerView: ButtonsOwnerView) {
        view.setPrice(moneyFormatter.formatMoney(data.totalPrice))

        if (data.isQualified) {
            view.showReadyToOrderState()
        } else {
            view.showUnableToOrderState()
        }

        if (data.isInEditMode) {
            if (data.isEdited) {
                view.showEditUpdateState();
            } else {
                view.showEditButNoChangeState();
            }
            // Only complex items in edit mode tell the owner view to switch to edit mode. Outside
            // edit mode, neither edit state is set.
            if (data.isComplex) {
                ownerView.setEditMode()
            }
        }
    }
}
