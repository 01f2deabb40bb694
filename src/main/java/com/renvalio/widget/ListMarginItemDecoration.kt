/*
 * Gives each non-header RecyclerView item spacing split across spanCount columns, so every column
 * gets equal room; positions below headerNum get no spacing.
 */
package com.renvalio.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ListMarginItemDecoration(private val spanCount: Int,
                               private val spacing: Int,
                               private val includeEdge: Boolean,
                               private val headerNum: Int) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Positions are counted after the headers, so the first item after them falls in column 0.
        val position = parent.getChildAdapterPosition(view) - headerNum // item position
        if (position >= 0) {
            val column = position % spanCount // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and
                // 10/30, so each gap between neighbours sums to 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Outer edges get 0 here: column 0 gets 0/20 and column 2 gets 20/0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
