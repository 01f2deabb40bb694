package com.renvalio.jubako.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A custom RecyclerView that respects bi-directional scrolling requirements.
 */
open class JubakoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Last touched x and y coordinates. */
    private var lastTouchX = 0
    private var lastTouchY = 0

    /** The point id of the pointer currently scrolling this view. */
    private var activePointerId = INVALID_POINTER

    /**
     * Copy of the touch slop used by [RecyclerView], kept in sync in [setScrollingTouchSlop].
     */
    private var touchSlop = 0

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * This supports bi-directional scrolling.
     *
     * A move is only intercepted once it passes the touch slop in a direction the
     * [RecyclerView.LayoutManager] can scroll in.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return false
        val action = e.actionMasked
        val actionIndex = e.actionIndex

        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the reference point that later moves are measured against for slop.
                activePointerId = e.getPointerId(0)
                lastTouchX = (e.x + 0.5f).roundToInt()
                lastTouchY = (e.y + 0.5f).roundToInt()
                super.onInterceptTouchEvent(e)
            }

            // The newest pointer becomes the active one. Its position resets the reference point
            // so dx and dy do not jump.
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = e.getPointerId(actionIndex)
                lastTouchX = (e.getX(actionIndex) + 0.5f).roundToInt()
                lastTouchY = (e.getY(actionIndex) + 0.5f).roundToInt()
                super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                // The active pointer may have lifted; then nothing is intercepted.
                val index = e.findPointerIndex(activePointerId)
                if (index < 0) {
                    return false
                }

                val x = (e.getX(index) + 0.5f).roundToInt()
                val y = (e.getY(index) + 0.5f).roundToInt()

                // Once a drag has started, it goes straight to RecyclerView without testing the
                // slop again.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - lastTouchX
                    val dy = y - lastTouchY

                    // Scroll directions come from the layout manager
                    var canScrollHorizontally = false
                    layoutManager?.let {
                        // With slop 8, a vertical-only manager and dx=30, dy=10: horizontal is
                        // false because the manager cannot scroll that way. Vertical is also false
                        // because dy does not exceed dx, so a horizontal child keeps the gesture.
                        canScrollHorizontally =
                            it.canScrollHorizontally() && abs(dx) > touchSlop && (it.canScrollVertically() || abs(dx) > abs(dy))
                    }

                    var canScrollVertically = false
                    layoutManager?.let {
                        canScrollVertically =
                            it.canScrollVertically() && abs(dy) > touchSlop && (it.canScrollHorizontally() || abs(dy) > abs(dx))
                    }

                    (canScrollHorizontally || canScrollVertically) && super.onInterceptTouchEvent(e)
                } else {
                    super.onInterceptTouchEvent(e)
                }
            }
            else -> super.onInterceptTouchEvent(e)
        }
    }

    /**
     * Keeping a copy of the touch slop value in sync with RecyclerView on any change.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        // Super runs first so RecyclerView's own slop changes too. Other constants leave touchSlop
        // as it was.
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = vc.scaledPagingTouchSlop
        }
    }
}

private const val INVALID_POINTER = -1
