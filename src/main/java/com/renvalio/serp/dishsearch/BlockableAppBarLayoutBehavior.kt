package com.renvalio.serp.dishsearch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar behaviour that can be frozen: while isScrollable is false, neither nested scrolls nor
 * drags move the app bar. Dish search freezes it collapsed.
 */
class BlockableAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    var isScrollable = true

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout) = isScrollable
        })
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = isScrollable && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
}
