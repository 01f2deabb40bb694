/*
 * Adds a bottom offset under every row except the adapter's last.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves the given space below every row but the last.
 */
class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no position, such as one being removed, get no space. For example, with three
        // items, only positions 0 and 1 get space.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}
