package com.renvalio.menu.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Treats every pair of items as different, so each update rebinds all rows.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<BasketAdapterDataType>() {
    /**
     * Returning false makes DiffUtil treat every old row as removed and every new row as inserted.
     */
    override fun areItemsTheSame(
        oldItem: BasketAdapterDataType,
        newItem: BasketAdapterDataType
    ): Boolean {
        return false
    }

    /**
     * DiffUtil never reaches this, since it only asks for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(
        oldItem: BasketAdapterDataType,
        newItem: BasketAdapterDataType
    ): Boolean {
        return false
    }
}
