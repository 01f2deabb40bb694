package orderdetails

import androidx.compose.ui.layout.LayoutCoordinates

internal class SizeWidthCallback(
    private val onWidth: (Int) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // Only the width of the size is forwarded, in pixels. The height is dropped.
        onWidth(p1.size.width)
    }
}
