package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import kotlin.math.min

/**
 * The order status scroll view above the bottom sheet. Once blocked, it scrolls no further than
 * the anchor point, where the bottom sheet stops too.
 */
class CustomBlockingNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    private var shouldBlock = false
    private var anchorPoint = 0

    fun setShouldBlock(shouldBlock: Boolean) {
        this.shouldBlock = shouldBlock
    }

    fun setAnchorPoint(anchorPoint: Int) {
        this.anchorPoint = anchorPoint
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, if (shouldBlock) min(y, anchorPoint) else y)
    }
}
