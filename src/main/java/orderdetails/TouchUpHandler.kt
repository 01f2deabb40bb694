/*
 * Touch callback that reports true when the finger lifts and ignores every other action.
 */
package orderdetails

import android.view.MotionEvent

internal class TouchUpHandler(
    private val onPressChanged: (Boolean) -> Unit
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) onPressChanged(true)
    }
}
