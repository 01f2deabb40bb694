/*
 * Callback taking two sizes that ignores both and simply fires the press action.
 */
package orderdetails

import androidx.compose.ui.unit.IntSize

internal class PressHandler(
    private val onPress: () -> Unit
) : (IntSize, IntSize) -> Unit {
    override fun invoke(p1: IntSize, p2: IntSize) {
        onPress()
    }
}
