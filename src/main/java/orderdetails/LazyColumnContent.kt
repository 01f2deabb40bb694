/*
 * Builds the order details lazy list by calling four section builders on the given list scope. The
 * sections are header, stacked notifications, sticky header and body, called in that order. Shared
 * Compose state passes between them: state values are read through helper functions each time the
 * content runs. The setter classes keep the same MutableState objects, so callbacks from one
 * section write back into state that the header reads.
 */
package orderdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import common.OrderDetailsItems
import model.OrderDetailsItem
import model.SheetBehaviour

/**
 * Holds every input the list content needs. headerHeightState is written by the stacked
 * notifications and read by the header, and stickyColors is shared by the sticky header and the
 * body.
 */
internal class LazyColumnContent(
    private val title: String,
    private val header: @Composable (Dp, Modifier, Modifier, Modifier) -> Unit,
    private val isExpanded: Boolean,
    private val listState: LazyListState,
    private val stacked: @Composable (Modifier) -> Unit,
    private val stickyColors: a1.m_2,
    private val itemsBody: OrderDetailsItems<OrderDetailsItem>,
    private val onEmptyAction: @Composable () -> Unit,
    private val scrollOffsetState: MutableState<Int?>,
    private val headerHeightState: MutableState<Int?>,
    private val loadingState: State<Boolean>,
    private val sheetBehaviour: MutableState<SheetBehaviour>,
    private val previousOffsetState: MutableState<Int?>,
    private val sheetFlagState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The header both reads and writes scrollOffsetState, and it writes sheetFlagState through
        // onSheetFlagChange. It also receives a scroll-to-top effect bound to the same listState
        // it is given.
        orderDetailsHeader(
            scope = p1,
            title = title,
            header = header,
            isExpanded = isExpanded,
            scrollOffset = getScrollOffset(scrollOffsetState),
            onScrollOffsetChange = IntStateSetter(scrollOffsetState),
            listState = listState,
            headerHeight = getHeaderHeight(headerHeightState),
            isLoading = readLoadingState(loadingState),
            sheetBehaviour = readSheetBehaviour(sheetBehaviour),
            previousOffset = readPreviousOffset(previousOffsetState),
            onSheetFlagChange = BooleanStateSetter(sheetFlagState),
            onScrollToTop = ScrollToTopEffect(listState)
        )
        // Header height reported here goes into headerHeightState, which the header reads the next
        // time this content runs.
        OrderDetailsStackedNotifications(
            scope = p1,
            stacked = stacked,
            onHeaderHeight = IndexStateSetter(headerHeightState)
        )
        // Reads the sheet behaviour again, separately from the header, so each section gets the
        // value current at its own call.
        OrderDetailsStickyHeader(
            scope = p1,
            sheetBehaviour = readSheetBehaviour(sheetBehaviour),
            colors = stickyColors
        )
        // The body receives the same colors as the sticky header, plus the composable to show
        // through onEmptyAction.
        OrderDetailsBody(
            scope = p1,
            itemsBody = itemsBody,
            colors = stickyColors,
            onEmptyAction = onEmptyAction
        )
    }

    /**
     * Adapts an Int callback to setScrollOffset on the captured state.
     */
    private class IntStateSetter(private val state: MutableState<Int?>) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            setScrollOffset(state, p1)
        }
    }

    /**
     * Routes Boolean updates to setSheetFlag for the shared sheet flag state.
     */
    private class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            setSheetFlag(state, p1)
        }
    }

    /**
     * Suspends until the list finishes animating back to item 0 at offset 0, so a caller awaiting
     * it resumes only after the scroll ends.
     */
    private class ScrollToTopEffect(private val listState: LazyListState) : suspend () -> Unit {
        override suspend fun invoke() {
            listState.animateScrollToItem(index = 0, scrollOffset = 0)
        }
    }

    /**
     * Passes each reported Int to setHeaderHeight for the header height state.
     */
    private class IndexStateSetter(private val state: MutableState<Int?>) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            setHeaderHeight(state, p1)
        }
    }
}
