/*
 * Shows the remove-item row and attaches its click listener only while the item is being edited.
 * Otherwise the row is hidden and no listener is set.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import javax.inject.Inject

class RemoveItemBinder @Inject constructor() {
    fun bind(
        data: DisplayItemSelector.RemoveItem,
        view: RemoveItemView,
        clickListener: () -> Unit
    ) {
        when {
            data.isEditing -> {
                view.showRemoveItem()
                view.setClickListener(clickListener)
            }

            else -> view.hideRemoveItem()
        }
    }
}
