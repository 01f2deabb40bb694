package com.renvalio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes

/**
 * Stacks its children and shows one at a time: content, progress or error.
 */
class MultiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @IdRes
    private var activeViewId: Int = View.NO_ID

    /**
     * Shows the child with [viewId] and hides the others.
     */
    fun setActiveView(@IdRes viewId: Int) {
        activeViewId = viewId
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.visibility = if (child.id == viewId) View.VISIBLE else View.GONE
        }
    }

    fun isActiveView(@IdRes viewId: Int): Boolean = activeViewId == viewId
}
