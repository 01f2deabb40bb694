package com.renvalio.jubako.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Workaround recycler a horizontal scrolling recycler view inside a vertical one by removing touch events
 * from bubbling up to the parent in ACTION_DOWN and in ACTION_MOVE unless the swipe is mostly vertical
 */
class JubakoCarouselRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : JubakoRecyclerView(context, attrs, defStyleAttr) {
    init {
        // Runs after the superclass init, so this horizontal manager replaces the vertical one set
        // there.
        layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false,
        )
        // On down, the parent is told not to intercept, so a vertical parent cannot take
        // horizontal swipes; a move that is mostly vertical past the touch slop hands it back.
        // Returning false leaves this view's own handling to run.
        addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var startX = 0f
            private var startY = 0f
            private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = abs(e.x - startX)
                        val dy = abs(e.y - startY)
                        if (dy > touchSlop && dy > dx) {
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Ignore disallow intercept to give control to childview RecyclerView
    }
}
