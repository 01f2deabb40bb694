/*
 * Turns every RecyclerView adapter change notification into one no-argument callback. Listeners
 * then react the same way to changed, inserted, moved or removed items, and positions, counts and
 * payloads are dropped.
 */
package com.renvalio.location.ui.locationsearch.adapter

import androidx.recyclerview.widget.RecyclerView

class AdapterDataModifiedObserver(private val onDataChanged: () -> Unit) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        onDataChanged()
    }

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int
    ) {
        onDataChanged()
    }

    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int
    ) {
        onDataChanged()
    }

    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        onDataChanged()
    }

    override fun onItemRangeRemoved(
        positionStart: Int,
        itemCount: Int
    ) {
        onDataChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onDataChanged()
    }
}
