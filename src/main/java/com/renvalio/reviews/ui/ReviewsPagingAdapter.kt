/*
 * Shows a paged list of reviews in a RecyclerView, plus one footer row for loading progress or an
 * error with retry whenever the paging state is not Success. The state passed to setNetworkState
 * drives getItemCount and getItemViewType. getLastItemAction turns each state change into an
 * insert, remove or change notification for the footer. Tapping a review expands it and collapses
 * the one expanded before, animated by a shared ChangeBounds transition while the item animator's
 * move animations are paused.
 */
package com.renvalio.reviews.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.renvalio.reviews.R
import com.renvalio.reviews.model.Review
import com.renvalio.reviews.repository.Failed
import com.renvalio.reviews.repository.Loading
import com.renvalio.reviews.repository.None
import com.renvalio.reviews.repository.PagingNetworkState
import com.renvalio.reviews.repository.Success
import com.renvalio.utilities.ui.ExpandItemAnimator

class ReviewsPagingAdapter(
    private var reviewBinder: ReviewBinder,
    private var resources: Resources,
    private val retryCallback: () -> Unit
) : PagedListAdapter<Review, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Set in onAttachedToRecyclerView; the click listener and the transition listener read it, so
     * neither may run before the adapter is attached.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Starts as None, in which every position reports the progress layout type.
     */
    private var networkState: PagingNetworkState = None

    /**
     * Adapter position of the single expanded review, or NO_POSITION when none is expanded.
     */
    private var expandedPosition = RecyclerView.NO_POSITION
    private var expandCollapseTransition = ChangeBounds()
    private var inTransition = false

    // An extra footer row shows the loading or error state while not in Success.
    private fun hasFooter(): Boolean {
        return networkState != Success
    }

    private fun isLastPosition(position: Int): Boolean {
        return position == itemCount - 1
    }

    override fun getItemCount(): Int {
        // Adds the footer row to the paged count: with 10 loaded reviews and state Loading this
        // returns 11, and position 10 is the footer.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view types and are matched again in onCreateViewHolder and
        // onBindViewHolder.
        return when (networkState) {
            Success ->
                R.layout.item_global_review
            Loading -> when {
                isLastPosition(position) ->
                    R.layout.item_reviews_progress
                else ->
                    R.layout.item_global_review
            }
            is Failed -> when {
                isLastPosition(position) ->
                    R.layout.item_reviews_error
                else ->
                    R.layout.item_global_review
            }
            None -> R.layout.item_reviews_progress
        }
    }

    init {
        expandCollapseTransition.run {
            duration = 250L
            interpolator = OvershootInterpolator(3f)
            addListener(object : TransitionListenerAdapter() {
                // Each click turns move animations off, and they are only switched back on here,
                // once the ChangeBounds transition has finished.
                override fun onTransitionEnd(transition: Transition) {
                    inTransition = false
                    (recyclerView.itemAnimator as ExpandItemAnimator).animateMoves = true
                }

                override fun onTransitionStart(transition: Transition) {
                    inTransition = true
                }
            })
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Captured at bind time, so a click collapses the row if it was bound as expanded and
        // expands it otherwise.
        val selected = position == expandedPosition
        val firstItem = position == 0
        when (getItemViewType(position)) {
            R.layout.item_global_review -> reviewBinder.bind(
                getItem(position),
                holder as ReviewViewHolder, firstItem, selected,
                View.OnClickListener {
                    val adapterPosition = holder.adapterPosition
                    // The holder can lack an adapter position while it is being removed or
                    // rebound, and such clicks are ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val previousPosition = expandedPosition
                        expandedPosition = if (selected) {
                            RecyclerView.NO_POSITION
                        } else {
                            adapterPosition
                        }
                        // The delayed transition must begin before the notifyItemChanged calls so
                        // that the resulting layout change animates. The item animator's moves are
                        // paused so they don't run alongside it.
                        TransitionManager.beginDelayedTransition(recyclerView, expandCollapseTransition)
                        (recyclerView.itemAnimator as ExpandItemAnimator).animateMoves = false
                        notifyItemChanged(adapterPosition)
                        // Collapses the row that was expanded before: with row 3 expanded, tapping
                        // row 5 rebinds both 5 and 3.
                        if (previousPosition != RecyclerView.NO_POSITION && previousPosition != adapterPosition) {
                            notifyItemChanged(previousPosition)
                        }
                    }
                }
            )
            // The error layout type is only returned while the state is Failed, which this cast
            // relies on.
            R.layout.item_reviews_error -> (holder as ErrorViewHolder).bind(
                resources.getString((networkState as Failed).cause.getDescription())
            )
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_global_review -> ReviewViewHolder.create(parent)
            R.layout.item_reviews_progress -> PagingProgressViewHolder.create(parent)
            R.layout.item_reviews_error -> ErrorViewHolder.create(parent, retryCallback)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    fun setNetworkState(newNetworkState: PagingNetworkState) {
        // Runs before networkState is replaced because getLastItemAction needs the old state, and
        // the footer index equals super.getItemCount(): with 20 reviews, going from Success to
        // Loading inserts at position 20.
        when (getLastItemAction(newNetworkState, networkState)) {
            Action.REMOVED ->
                notifyItemRemoved(super.getItemCount())
            Action.INSERTED ->
                notifyItemInserted(super.getItemCount())
            Action.CHANGED ->
                notifyItemChanged(itemCount - 1)
            Action.NONE -> {
            }
        }
        networkState = newNetworkState
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Review>() {
            // Reviews with equal rateDate count as the same item, so DiffUtil treats two reviews
            // sharing a date as one row identity.
            override fun areItemsTheSame(
                oldItem: Review,
                newItem: Review
            ): Boolean = oldItem.rateDate == newItem.rateDate

            override fun areContentsTheSame(
                oldItem: Review,
                newItem: Review
            ): Boolean = oldItem == newItem
        }

        internal fun getLastItemAction(
            newNetworkState: PagingNetworkState,
            oldNetworkState: PagingNetworkState
        ): Action {
            val hadExtraRow =
                oldNetworkState != Success
            val hasExtraRow =
                newNetworkState != Success
            // Compares whether a footer existed before and after: Success to Loading gives
            // INSERTED, Failed to Success gives REMOVED, Loading to Failed gives CHANGED, and
            // Loading to Loading gives NONE.
            return when {
                hadExtraRow != hasExtraRow && hadExtraRow -> {
                    Action.REMOVED
                }
                hadExtraRow != hasExtraRow && !hadExtraRow -> {
                    Action.INSERTED
                }
                hasExtraRow && hadExtraRow && oldNetworkState != newNetworkState -> {
                    Action.CHANGED
                }
                else -> Action.NONE
            }
        }

        enum class Action {
            REMOVED, INSERTED, CHANGED, NONE
        }
    }
}
