package com.renvalio.error

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.fragment.app.FragmentManager
import com.renvalio.error.action.Action
import com.renvalio.error.cause.Cause
import com.renvalio.error.widget.BoomDialogFragment
import com.renvalio.error.widget.ErrorView

/**
 * What an error view shows: the cause, whether it is an error or an empty state, and its actions
 * in the order added.
 */
class BoomOptions private constructor(
    val cause: Cause,
    val isEmptyState: Boolean,
    val actions: List<Pair<Action, Action.Listener>>
) {

    class Builder internal constructor(
        private val context: Context?,
        private val cause: Cause,
        private val isEmptyState: Boolean
    ) {
        private val actions = mutableListOf<Pair<Action, Action.Listener>>()

        fun addAction(action: Action, listener: Action.Listener): Builder = apply {
            actions.add(action to listener)
        }

        fun build() = BoomOptions(cause, isEmptyState, actions.toList())

        /**
         * Shows the options in a dialog over the screen that owns [fragmentManager].
         */
        fun showDialog(fragmentManager: FragmentManager) {
            BoomDialogFragment().apply { options = build() }.show(fragmentManager, BoomDialogFragment.TAG)
        }

        /**
         * Shows the options in [view]: an ErrorView shows them itself; any other container gets
         * an ErrorView added to it (and shown, in a ViewAnimator). Nothing happens without a view.
         */
        fun showIn(view: View?) {
            val options = build()
            when (view) {
                is ErrorView -> view.show(options)
                is ViewGroup -> {
                    val errorView = Boom.findErrorView(view)
                        ?: ErrorView(context ?: view.context).also { view.addView(it) }
                    errorView.show(options)
                    if (view is ViewAnimator) view.displayedChild = view.indexOfChild(errorView)
                }
                else -> Unit
            }
        }
    }
}
