package com.renvalio.offers.ui.contentcards

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appboy.ui.R
import com.appboy.ui.contentcards.AppboyCardAdapter

/**
 * Adds dividers between content cards (using top/bottom margin), and limits cards maximum width.
 *
 * Dividers are not added for control cards.
 *
 * Dividers are implemented using top/bottom RecyclerView item margins (as opposed to horizontal dividers, and the like).
 * The individual cards style themselves within the margins (their main 'panel') space.
 */
class ContentCardItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val dividerHeight = resources.getDimensionPixelSize(R.dimen.com_appboy_content_cards_divider_height)
    private val maxWidth = resources.getDimension(R.dimen.com_appboy_content_cards_max_width)
    private val gridMargin = resources.getDimension(com.renvalio.offers.R.dimen.grid_16)

    /**
     * A view with no adapter position never counts as a control card, so it gets the divider
     * offsets.
     */
    private fun isControlCard(adapter: RecyclerView.Adapter<*>?, position: Int) =
        adapter is AppboyCardAdapter && position >= 0 && adapter.isControlCardAtPosition(position)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)
        val isControl = isControlCard(parent.adapter, adapterPosition)

        outRect.bottom = if (isControl) 0 else dividerHeight
        // Only the first item gets a top offset. Later items sit below the previous item's bottom
        // offset, so dividers are not doubled.
        if (adapterPosition == 0) {
            outRect.top = if (isControl) 0 else dividerHeight
        }

        // Cards are centred once the width minus both grid margins exceeds maxWidth. With width
        // 1200, grid 16 and max 800, each side gets 200. Otherwise each side gets the grid margin.
        val margin = if ((parent.width.toFloat() - 2 * gridMargin) > maxWidth) {
            ((parent.width - maxWidth) / 2)
        } else {
            gridMargin
        }.toInt()
        outRect.right = margin
        outRect.left = margin
    }
}
