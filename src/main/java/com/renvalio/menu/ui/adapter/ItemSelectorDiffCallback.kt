/*
 * Lets ListAdapter tell moved rows from changed rows, using stableId for identity and hashCode for
 * contents.
 */
package com.renvalio.menu.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.renvalio.menu.model.DisplayItemSelector

class ItemSelectorDiffCallback : DiffUtil.ItemCallback<DisplayItemSelector>() {
    override fun areItemsTheSame(oldItem: DisplayItemSelector, newItem: DisplayItemSelector)
            = oldItem.stableId == newItem.stableId

    /**
     * Rows whose hash codes match count as unchanged and are not rebound.
     */
    override fun areContentsTheSame(oldItem: DisplayItemSelector, newItem: DisplayItemSelector) =
        oldItem.hashCode() == newItem.hashCode()
}
