/*
 * Shows a single remove button that the binder can show or hide and wire to a no-argument action,
 * which runs when the button is tapped.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.RemoveItemView

/**
 * ViewHolder to hold a [RemoveItemView].
 * @property removeButton The [TextView] representing the remove button.
 */
class RemoveItemViewHolder(itemView: View) : ItemSelectorViewHolder(itemView), RemoveItemView {

    private val removeButton: TextView = itemView.findViewById(R.id.removeFromOrderButton)

    override fun hideRemoveItem() {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        removeButton.visibility = View.GONE
    }

    override fun setClickListener(clickListener: () -> Unit) {
        removeButton.setOnClickListener { clickListener() }
    }

    override fun showRemoveItem() {
        removeButton.visibility = View.VISIBLE
    }
}
