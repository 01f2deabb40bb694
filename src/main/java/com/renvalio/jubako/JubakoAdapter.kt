package com.renvalio.jubako

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the rows of a Jubako list. Each row is its own view type, made by its own holder factory,
 * and is bound again whenever its data changes while the lifecycle owner is active.
 */
open class JubakoAdapter(
    lifecycleOwner: LifecycleOwner,
    private val data: Jubako.Data
) : RecyclerView.Adapter<JubakoViewHolder<Any>>() {

    interface HolderFactory<T> {
        fun createViewHolder(parent: ViewGroup): JubakoViewHolder<T>
    }

    init {
        data.source.forEachIndexed { position, description ->
            description.data.observe(lifecycleOwner) { notifyItemChanged(position) }
        }
    }

    override fun getItemCount() = data.source.size

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JubakoViewHolder<Any> =
        data.source[viewType].viewHolderFactory.createViewHolder(parent)

    override fun onBindViewHolder(holder: JubakoViewHolder<Any>, position: Int) {
        holder.bind(data.source[position].data.value)
    }
}
