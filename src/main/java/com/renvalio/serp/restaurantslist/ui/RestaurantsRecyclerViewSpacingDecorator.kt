/*
 * Sets horizontal insets for restaurant grid items. Whenever the observer fires, items of view
 * types 1 and 3 are recorded as full-row headers. Cells after a header are numbered from zero, so
 * first-column cells get the side padding on the left and last-column cells get it on the right,
 * while inner edges get nothing.
 */
package com.renvalio.serp.restaurantslist.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.restaurantslist.ui.adapter.AdapterDataModifiedObserver

class RestaurantsRecyclerViewSpacingDecorator(
    adapter: RecyclerView.Adapter<*>,
    private val columnCount: Int,
    private val recyclerViewHorizontalPadding: Int
) : RecyclerView.ItemDecoration() {

    private val headerPositions = mutableListOf<Int>()
    private val spacingByPosition = mutableMapOf<Int, Int>()

    // horizontal spacing of the view types that span a whole row
    private val spacingByViewType: Map<Int, Int> = mapOf(
        3 to 0,
        1 to recyclerViewHorizontalPadding
    )

    /**
     * Header positions are recomputed only through this observer, so they stay empty until it
     * fires.
     */
    init {
        adapter.registerAdapterDataObserver(AdapterDataModifiedObserver {
            recordHeaderPositions(adapter)
        })
    }

    /**
     * Counts from the item after the nearest earlier header. With headers at 0 and 5 and three
     * columns, position 7 gives 7 - 6 = 1, a middle cell.
     */
    private fun offsetFromHeader(position: Int) =
        position.minus(headerPositions.lastOrNull { it < position }?.inc() ?: 0)

    private fun recordHeaderPositions(adapter: RecyclerView.Adapter<*>) {
        headerPositions.clear()
        spacingByPosition.clear()
        for (position in 0 until adapter.itemCount) {
            val viewType = adapter.getItemViewType(position)
            if (spacingByViewType.containsKey(viewType)) {
                headerPositions.add(position)
                spacingByPosition[position] = spacingByViewType.getValue(viewType)
            }
        }
    }

    private fun isFirstColumn(position: Int) = position % columnCount == 0

    private fun isLastColumn(position: Int) = position % columnCount == columnCount - 1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) return

        // Computed only when a column branch actually needs it.
        val positionUnderHeader by lazy(LazyThreadSafetyMode.NONE) {
            offsetFromHeader(position)
        }

        when {
            // A header uses its view type's spacing on both sides: type 3 sits edge to edge, and
            // type 1 gets the padding.
            headerPositions.contains(position) -> {
                outRect.left = spacingByPosition.getValue(position)
                outRect.right = spacingByPosition.getValue(position)
            }
            // With a single column, every non-header cell gets the padding on both sides.
            columnCount == 1 -> {
                outRect.left = recyclerViewHorizontalPadding
                outRect.right = recyclerViewHorizontalPadding
            }
            isFirstColumn(positionUnderHeader) -> {
                outRect.left = recyclerViewHorizontalPadding
            }
            isLastColumn(positionUnderHeader) -> {
                outRect.right = recyclerViewHorizontalPadding
            }
        }

    }

}
