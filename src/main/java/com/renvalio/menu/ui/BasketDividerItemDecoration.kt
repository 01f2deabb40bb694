/*
 * Draws a themed divider under the rows of the basket list. It leaves no divider gap under the
 * last two rows, or under cross-sell rows whose item asks to drop it. Those item flags are read
 * from the rows that BasketAdapter currently holds.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayBrandedCrossSell
import com.renvalio.menu.model.DisplayCrossSell
import com.renvalio.menu.ui.adapter.BasketAdapter
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

internal class BasketDividerItemDecoration(
  context: Context?,
  orientation: Int
) : DividerItemDecoration(context, orientation) {

  /**
   * With a null context, the default drawable from DividerItemDecoration stays in place; if the
   * layered drawable can't be loaded, the !! throws.
   */
  init {
    context?.resources?.let {
      val drawable = ResourcesCompat.getDrawable(
        it /* resources */, R.drawable.basket_divider_layer_list /* resId */, context.theme /* theme */
      )
      this.setDrawable(drawable!!)
    }
  }

  /**
   * True only for an in-range cross-sell or branded cross-sell row whose
   * removeBottomPaddingAndDivider is set; a null list, NO_POSITION or a position past the end
   * keeps the normal divider.
   */
  private fun shouldRemoveDivider(basketItems: List<BasketAdapterDataType>?,
                                  childAdapterPosition: Int) =
    if (basketItems == null || childAdapterPosition == RecyclerView.NO_POSITION || childAdapterPosition > basketItems.size - 1) {
      false
    } else {
      when (val basketItem = basketItems[childAdapterPosition]) {
        is DisplayCrossSell -> basketItem.removeBottomPaddingAndDivider
        is DisplayBrandedCrossSell -> basketItem.removeBottomPaddingAndDivider
        else -> false
      }
    }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val childAdapterPosition = parent.getChildAdapterPosition(view)
    val basketItems = (parent.adapter as? BasketAdapter)?.basketItems
    // The last two adapter positions never get divider space: with 5 items, positions 4 and 3 get
    // an empty rect whatever their row type.
    when (childAdapterPosition) {
      parent.adapter!!.itemCount - 1,
      parent.adapter!!.itemCount - 2 -> outRect.setEmpty()
      else -> when {
        shouldRemoveDivider(basketItems, childAdapterPosition) -> outRect.setEmpty()
        else -> super.getItemOffsets(outRect, view, parent, state)
      }
    }
  }
}
