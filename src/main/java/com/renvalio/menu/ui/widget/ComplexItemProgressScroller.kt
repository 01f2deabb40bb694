package com.renvalio.menu.ui.widget

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.model.DisplayItemSelector.ModifierHeader
import com.renvalio.menu.model.DisplayItemSelector.QuantityModifier
import com.renvalio.menu.model.DisplayItemSelector.VariationHeader
import com.renvalio.widget.AnchorBottomSheetBehavior

/**
 * Auto-scrolls the item selector list after a tap, snapping to the next section and collapsing the
 * anchor bottom sheet first when it is expanded.
 */
class ComplexItemProgressScroller
(
    private val recyclerView: RecyclerView,
    private val coordinatorLayout: CoordinatorLayout,
    private val behaviour: AnchorBottomSheetBehavior<*>,
    private val context: Context
) {

    private val startScroller = ComplexItemSmoothScroller(context, LinearSmoothScroller.SNAP_TO_START)
    private val endScroller = ComplexItemSmoothScroller(context, LinearSmoothScroller.SNAP_TO_END)
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    // Lazy, so the height is read once at first use and never refreshed; if read before layout it
    // stays 0 and doItemsFit is then always false.
    private val recyclerHeight: Int by lazy { recyclerView.measuredHeight }
    private val heightHeader: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.grid_64)
    }
    private val heightItem: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.grid_48)
    }

    private var scrollDelay = 100L

    /**
     * Check if a header followed by the given number of items, minus one, fits within the height
     * of the recycler view
     */
    private fun doItemsFit(itemCount: Int): Boolean {
        // E.g. header 160 px, item 120 px, itemCount 4: 160 + 3 * 120 = 520 px; the check is
        // strict, so a 520 px recycler does not fit.
        val itemHeightSum = heightHeader + heightItem * (itemCount - 1)
        return itemHeightSum < recyclerHeight
    }

    private fun collapseBottomSheet() {
        // 4 is the collapsed state of the bottom sheet
        if (behaviour.state != 4) {
            // Only the current state is checked, so taps within the 100 ms delay can each post
            // another collapse.
            coordinatorLayout.postDelayed(
                {
                    behaviour.state = 4
                },
                100L
            )
        }
    }

    // Returns the first index at or after nextIndex holding a section start, or -1, including when
    // nextIndex is at or past the end.
    private fun findNextSelectorIndex(
        nextIndex: Int,
        dataSet: List<DisplayItemSelector>
    ): Int {
        var index = -1
        val size = dataSet.size
        for (i in nextIndex until size) {
            val selector = dataSet[i]
            if (selector is ModifierHeader || selector is VariationHeader || selector is QuantityModifier) {
                index = i
                break
            }
        }

        return index
    }

    private fun isRangeVisible(start: Int, end: Int): Boolean {
        val visibleMin = layoutManager.findFirstCompletelyVisibleItemPosition()
        val visibleMax = layoutManager.findLastCompletelyVisibleItemPosition()

        // When nothing is completely visible, visibleMax is NO_POSITION (-1), so the range never
        // counts as visible.
        return (start >= visibleMin) && (end <= visibleMax)
    }

    private fun isNothingVisible(): Boolean {
        return layoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION &&
            layoutManager.findLastCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION
    }

    private fun scheduleSmoothScroll(position: Int, scroller: ComplexItemSmoothScroller) {
        // At most one pending scroll per scroller: later requests are dropped until the running
        // scroll stops and resets targetPosition to NO_POSITION.
        if (scroller.targetPosition == RecyclerView.NO_POSITION) {
            scroller.targetPosition = position
            recyclerView.postOnAnimationDelayed(Runnable {
                layoutManager.startSmoothScroll(scroller)
            }, scrollDelay)
        }
    }

    // A QuantityModifier does not end the search; with no header at or before position the result
    // is false.
    private fun isPreviousHeaderIncomplete(
        position: Int,
        dataSet: List<DisplayItemSelector>
    ): Boolean {
        var isIncomplete = false

        // from current position work back looking for the most recently preceding header
        for (i in position downTo 0) {
            val selector = dataSet[i]

            if (selector is VariationHeader) {
                isIncomplete = !selector.isComplete
                break
            }

            if (selector is ModifierHeader) {
                isIncomplete = !selector.isComplete
                break
            }
        }

        return isIncomplete
    }

    /** True if the selected item is in a modifier that is implicitly optional.
     *  A modifier is implicitly optional if it has minChoices = 0
     */
    private fun isModifierOptional(
        position: Int,
        dataSet: List<DisplayItemSelector>
    ): Boolean {
        var isOptional = false

        // from current position work back looking for the most recently preceding header
        for (i in position downTo 0) {
            val selector = dataSet[i]

            // Means there is no modifier at or before position.
            if (selector is VariationHeader) {
                isOptional = false
                break
            }

            // The nearest preceding ModifierHeader decides whether the modifier is optional.
            if (selector is ModifierHeader) {
                isOptional = selector.minChoices == 0
                break
            }
        }

        return isOptional
    }

    private fun isBottomSheetExpanded(): Boolean {
        // 3 is the expanded state of the bottom sheet
        return behaviour.state == 3
    }

    // this is essentially doing a snap from item selected -> finding section -> finding next section
    // when found, check if the data between these sections fits on screen -> scrollTo if it does.
    private fun scrollToNextHeader(position: Int, dataSet: List<DisplayItemSelector>) {
        // The search starts at the tapped position itself, so tapping a header makes that header
        // the section start.
        val currentStartIndex = findNextSelectorIndex(position, dataSet)

        if (currentStartIndex == -1) {
            scheduleSmoothScroll(dataSet.size - 1, endScroller)
            return
        }

        val nextHeaderIndex = findNextSelectorIndex(currentStartIndex + 1, dataSet)

        if (nextHeaderIndex == -1) {
            // E.g. size 10 and start 6 passes 4, so the fit test counts the header plus three items.
            if (doItemsFit(dataSet.size - currentStartIndex)) {
                scheduleSmoothScroll(dataSet.size - 1, endScroller)
            } else {
                scheduleSmoothScroll(currentStartIndex, startScroller)
            }
        } else if (doItemsFit(nextHeaderIndex - currentStartIndex)) {
            if (!isRangeVisible(currentStartIndex, nextHeaderIndex)) {
                // Snapping the section's last item to the bottom brings the whole section into
                // view; the visibility test includes the next header itself.
                scheduleSmoothScroll(nextHeaderIndex - 1, endScroller)
            }
        } else {
            // The section is taller than the list, so its header is snapped to the top instead.
            scheduleSmoothScroll(currentStartIndex, startScroller)
        }
    }

    /**
     * Called to initiate a scroll to the next item (header) in the list.  The assumption is the user
     * pressed on an item that is part of a section -
     * If the item is part of an 'optional' section, no scroll is applied
     * If the section the item is contained in is incomplete, no scroll is applied
     * Otherwise a scroll towards the next header, or the end of the list, is performed
     */
    fun scrollToNextSectionInDataSet(positionClicked: Int, dataSet: List<DisplayItemSelector>) {
        if (positionClicked == RecyclerView.NO_POSITION) {
            return
        }

        // Covers the list before layout, when no position is completely visible.
        if (isNothingVisible()) {
            return
        }

        if (isPreviousHeaderIncomplete(positionClicked, dataSet)) {
            return
        }

        if (isModifierOptional(positionClicked, dataSet)) {
            return
        }

        // The scroll below is posted with scrollDelay, matching the 100 ms delay of the collapse.
        if (isBottomSheetExpanded()) {
            collapseBottomSheet()
            scrollDelay = 100L
        }

        scrollToNextHeader(positionClicked, dataSet)
    }
}
