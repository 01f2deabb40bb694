/*
 * Turns every RecyclerView adapter change notification (a full change, or a range insert, removal,
 * move or change, with or without a payload) into one call of the supplied callback, so a listener
 * can react to any data change without seeing positions or counts.
 */
package com.renvalio.serp.restaurantslist.ui.adapter

import androidx.recyclerview.widget.RecyclerView

class AdapterDataModifiedObserver(private val onDataChanged: () -> Unit) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        onDataChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onDataChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onDataChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onDataChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onDataChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onDataChanged()
    }
}
