/*
 * Draws a divider line below each attached child except the last one, spanning the list's width
 * between its left and right padding. The line height is the drawable's intrinsic height.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a line under every row but the last, across the list's padded width.
 */
class DividerItemDecoration(context: Context?, @DrawableRes dividerResId: Int) : RecyclerView.ItemDecoration() {

    /**
     * A null context or a missing resource leaves this null, and onDraw then draws nothing.
     */
    private val divider: Drawable? = context?.let { ContextCompat.getDrawable(it, dividerResId) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // This counts attached children, not adapter rows. For example, five children on screen
        // get four lines, below children 0 to 3.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the child's bottom margin, so it does not overlap the child.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
