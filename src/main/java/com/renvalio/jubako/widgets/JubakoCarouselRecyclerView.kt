package com.renvalio.jubako.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Workaround recycler a horizontal scrolling recycler view inside a vertical one by removing touch events
 * from bubbling up to the parent in ACTION_DOWN and ACTION_MOVE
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
        // On down and move, the parent is told not to intercept, so a vertical parent cannot take
        // horizontal swipes. Returning false leaves this view's own handling to run.
        addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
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
