package orderdetails

import androidx.compose.runtime.MutableState
import kotlin.math.abs

internal class ScrollPositionSync(
    private val flag: Boolean,
    private val index: Int,
    private val state: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        // Nothing changes while flag is false.
        if (flag) {
            val firstVisibleItem = getSheetOffset(index)
            val expected = getInt(state)
            // With no stored value the new offset itself is checked against the threshold
            val diff = if (expected != null) abs(expected - firstVisibleItem) else firstVisibleItem
            // Only changes over 5 are stored. For example, with 100 stored, 104 keeps 100 and 106
            // stores 106.
            if (diff > 5f) setInt(state, firstVisibleItem)
        }
    }
}
