package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The order timeline inside the bottom sheet: it scrolls with the finger only, so a fling moves
 * the sheet rather than the timeline.
 */
class NoFlingNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    override fun fling(velocityY: Int) {}
}
