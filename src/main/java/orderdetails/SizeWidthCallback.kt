/*
 * Layout callback that passes on only the element's width, in pixels, from its laid-out
 * coordinates.
 */
package orderdetails

import androidx.compose.ui.layout.LayoutCoordinates

internal class SizeWidthCallback(
    private val onWidth: (Int) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        onWidth(coordinates.size.width)
    }
}
