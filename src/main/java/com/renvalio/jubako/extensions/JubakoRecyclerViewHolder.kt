package com.renvalio.jubako.extensions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.jubako.JubakoViewHolder

/**
 * A Jubako row that shows its data as a horizontal list of items. recyclerViewDescription sets up
 * the inner list when it makes the holder; binding a row then shows that row's items.
 */
open class JubakoRecyclerViewHolder<T, ITEM, VH : RecyclerView.ViewHolder>(itemView: View) :
    JubakoViewHolder<T>(itemView) {

    private val itemAdapter = ItemAdapter()
    private var row: T? = null
    private lateinit var getItem: (T, Int) -> ITEM
    private lateinit var itemCount: (T) -> Int
    private lateinit var itemViewHolderFactory: (ViewGroup) -> VH
    private lateinit var bindViewHolder: (VH, ITEM?) -> Unit

    internal fun setup(
        recyclerView: RecyclerView,
        getItem: (T, Int) -> ITEM,
        itemCount: (T) -> Int,
        itemViewHolderFactory: (ViewGroup) -> VH,
        bindViewHolder: (VH, ITEM?) -> Unit
    ) {
        this.getItem = getItem
        this.itemCount = itemCount
        this.itemViewHolderFactory = itemViewHolderFactory
        this.bindViewHolder = bindViewHolder
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        recyclerView.adapter = itemAdapter
    }

    /**
     * A null row shows no items.
     */
    override fun bind(data: T?) {
        row = data
        itemAdapter.notifyDataSetChanged()
    }

    private inner class ItemAdapter : RecyclerView.Adapter<VH>() {

        override fun getItemCount(): Int = row?.let(itemCount) ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = itemViewHolderFactory(parent)

        override fun onBindViewHolder(holder: VH, position: Int) {
            bindViewHolder(holder, row?.let { getItem(it, position) })
        }
    }
}
