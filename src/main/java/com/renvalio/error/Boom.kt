package com.renvalio.error

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renvalio.error.cause.Cause
import com.renvalio.error.widget.ErrorView

/**
 * Builds the error and empty states of screens, shown in an [ErrorView].
 */
class Boom private constructor(private val context: Context?) {

    fun error(cause: Cause): BoomOptions.Builder = BoomOptions.Builder(context, cause, isEmptyState = false)

    fun emptyView(cause: Cause): BoomOptions.Builder = BoomOptions.Builder(context, cause, isEmptyState = true)

    companion object {
        @JvmStatic
        fun with(context: Context?) = Boom(context)

        /**
         * Removes the error view that showIn added to [view], or hides [view] when it is one.
         */
        @JvmStatic
        fun hide(view: View?) {
            when (view) {
                is ErrorView -> view.visibility = View.GONE
                is ViewGroup -> findErrorView(view)?.let { view.removeView(it) }
                else -> Unit
            }
        }

        internal fun findErrorView(container: ViewGroup): ErrorView? =
            (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { it is ErrorView } as ErrorView?
    }
}
