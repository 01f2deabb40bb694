package com.renvalio.jubako.extensions

import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.JubakoAdapter
import com.renvalio.jubako.JubakoViewHolder

/**
 * Describes a row that shows its data as a list of items: the row's holder, the id of the
 * RecyclerView inside it, the row's data, how to read each item and the item count from that
 * data, and how to make and bind an item's holder.
 */
fun <T, ITEM, VH : RecyclerView.ViewHolder> recyclerViewDescription(
    viewHolderFactory: (ViewGroup) -> JubakoRecyclerViewHolder<T, ITEM, VH>,
    @IdRes recyclerViewId: Int,
    data: LiveData<T>,
    getItem: (T, Int) -> ITEM,
    getItemCount: (T) -> Int,
    itemViewHolderFactory: (ViewGroup) -> VH,
    bindViewHolder: (VH, ITEM?) -> Unit
): ContentDescription<T> = ContentDescription(
    object : JubakoAdapter.HolderFactory<T> {
        override fun createViewHolder(parent: ViewGroup): JubakoViewHolder<T> =
            viewHolderFactory(parent).apply {
                setup(itemView.findViewById(recyclerViewId), getItem, getItemCount, itemViewHolderFactory, bindViewHolder)
            }
    },
    data
)
