/*
 * Controls swiping on a RecyclerView so that only basket item rows can be swiped, and only toward
 * the start edge. Dragging is turned off for every row. While a row is being swiped, it paints a
 * coloured background over the row's bounds and a trash icon, tinted white, placed at the end side
 * and centred vertically. When the swipe finishes, it passes the row's adapter position to
 * onSwipedListener. The icon is set twice: once by its property initializer, then again in init,
 * which replaces it with the tinted copy.
 */
package com.renvalio.menu.ui.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewholder.BasketItemViewHolders

class SwipeToRemoveTouchHelperCallback(
    val context: Context,
    val resources: Resources,
    val onSwipedListener: (Int) -> Unit,
) : ItemTouchHelper.Callback() {

    private val background: ColorDrawable = ColorDrawable(
        ResourcesCompat.getColor(resources, R.color.icon_error_tint, context.theme)
    )

    private var icon: Drawable? = ResourcesCompat.getDrawable(
        resources,
        R.drawable.iconography_trash,
        context.theme
    )

    private val iconMargin: Int = resources.getDimensionPixelSize(R.dimen.grid_16)

    init {
        // Throws if the trash drawable cannot be loaded. mutate() gives this copy its own state,
        // so setting the white tint does not change other users of the same drawable resource.
        icon = ResourcesCompat.getDrawable(resources, R.drawable.iconography_trash, context.theme)!!
            .run {
                DrawableCompat.wrap(this).mutate().also {
                    DrawableCompat.setTint(
                        it,
                        ResourcesCompat.getColor(resources, R.color.white, context.theme)
                    )
                }
            }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 for any other holder type means that row can neither be dragged nor swiped.
        return if (viewHolder is BasketItemViewHolders.BasketViewHolder) {
            val dragFlags = 0
            // START is left in left-to-right layouts and right in right-to-left layouts.
            val swipeFlags = ItemTouchHelper.START
            ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The base call moves the row by dX. The background and icon drawn below use the row's
        // layout bounds, which are not shifted by the swipe.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        // Nothing to draw while the holder has no adapter position
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val itemView = viewHolder.itemView

        // The background covers the whole row rectangle, not just the part the swipe has
        // uncovered. The clip below stops it from spilling past the row.
        background.setBounds(
            itemView.left,
            itemView.top,
            itemView.right,
            itemView.bottom
        )

        // Limit drawing to the item's bounds
        canvas.clipRect(
            itemView.left,
            itemView.top,
            itemView.right,
            itemView.bottom
        )

        background.draw(canvas)

        icon?.apply {
            // The icon is centred vertically. For example, a row 120 px tall with an icon 48 px
            // tall gives 36 px above and 36 px below the icon.
            val iconTopMargin = (itemView.bottom - itemView.top - this.intrinsicHeight) / 2
            // The icon's right edge sits iconMargin in from the row's right edge. With right =
            // 1080, an iconMargin of 40 and an icon 48 wide, the icon spans 992 to 1040.
            val iconRight = itemView.right - iconMargin
            val iconLeft = iconRight - this.intrinsicWidth
            val iconBottom = itemView.bottom - iconTopMargin
            val iconTop = itemView.top + iconTopMargin

            setBounds(
                iconLeft,
                iconTop,
                iconRight,
                iconBottom
            )

            draw(canvas)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The direction is ignored, since START is the only swipe direction this callback allows.
        onSwipedListener(viewHolder.adapterPosition)
    }
}
