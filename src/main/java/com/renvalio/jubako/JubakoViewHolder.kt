package com.renvalio.jubako

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of one Jubako row. bind receives null while the row's data has not arrived.
 */
abstract class JubakoViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: T?)

    /**
     * Receives the id of each view clicked in the row; nothing happens until it is set.
     */
    var clickEventListener: (Int) -> Unit = {}

    fun postClickEvent(viewId: Int) = clickEventListener(viewId)
}
