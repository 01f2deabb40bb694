/*
 * Lays out a header above a lazy vertical grid, sliding the header up and fading it as the grid
 * scrolls forward and bringing it back as the grid scrolls back. A custom Layout measures the
 * header first, compares the grid's first visible item index and scroll offset with the values
 * stored on the previous measure pass, and moves a header offset by half of the scroll delta. The
 * grid is then measured into the height the header leaves uncovered and placed right beneath it.
 */
package app.restaurantslist.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun VerticalGridWithCollapsableHeader(
    header: @Composable () -> Unit,
    grid: @Composable (gridState: LazyGridState) -> Unit,
    modifier: Modifier = Modifier,
    gridState: LazyGridState = rememberLazyGridState()
) {
    var headerScrollOffset = rememberSaveable { 0 }
    var previousScrollPosition = rememberSaveable { 0 }
    var previousScrollPositionIndex = rememberSaveable { 0 }

    Layout(
        modifier = modifier,
        content = {
            header()
            grid(gridState)
        }
    ) { measurables, constraints ->

        val headerPlaceable = measurables[0].measure(
            constraints.copy(minWidth = 0, minHeight = 0)
        )

        // When the first visible item changes, rebase the stored offset on the new item
        if (previousScrollPositionIndex != gridState.firstVisibleItemIndex) {
            // Moving to a later item compares against 0, so jumping from item 3 to item 4 at
            // offset 40 counts 40 px of forward scroll; moving back stores the current offset, so
            // that pass adds a zero delta.
            previousScrollPosition =
                if (previousScrollPositionIndex < gridState.firstVisibleItemIndex) 0 else gridState.firstVisibleItemScrollOffset
            previousScrollPositionIndex = gridState.firstVisibleItemIndex
        }

        // The header collapses or expands at half the speed of the grid scroll
        if (gridState.firstVisibleItemScrollOffset >= previousScrollPosition) {
            // Clamped to the header height, so a 30 px scroll adds 15 but never pushes the header
            // past fully hidden.
            headerScrollOffset = min(
                headerScrollOffset + half(gridState.firstVisibleItemScrollOffset - previousScrollPosition),
                headerPlaceable.height
            )
        } else {
            headerScrollOffset = max(
                headerScrollOffset - half(previousScrollPosition - gridState.firstVisibleItemScrollOffset),
                0
            )
        }

        previousScrollPosition = gridState.firstVisibleItemScrollOffset

        // At the very top of the grid every tracked value resets, so the header is shown in full.
        if (gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0) {
            headerScrollOffset = 0
            previousScrollPosition = 0
            previousScrollPositionIndex = 0
        }

        val availableSpaceForGrid = constraints.maxHeight - (headerPlaceable.height - headerScrollOffset)

        val contentPlaceable =
            measurables[1].measure(
                constraints.copy(minWidth = 0, minHeight = 0, maxHeight = availableSpaceForGrid)
            )

        layout(width = constraints.maxWidth, height = constraints.maxHeight) {
            headerPlaceable.placeRelativeWithLayer(x = 0, y = -headerScrollOffset) {
                // Alpha falls linearly from 1 at offset 0 to 0 when the header is fully collapsed.
                alpha =
                    1.0f - headerScrollOffset.toFloat() / headerPlaceable.height.toFloat()
            }
            contentPlaceable.placeRelative(0, -headerScrollOffset + headerPlaceable.height)
        }
    }
}

/**
 * Rounds halves upward, so a 5 px scroll delta moves the header 3 px.
 */
private fun half(offset: Int) = (offset * 0.5).roundToInt()
