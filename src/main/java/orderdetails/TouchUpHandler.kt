package orderdetails

import android.view.MotionEvent

internal class TouchUpHandler(
    private val onPressChanged: (Boolean) -> Unit
) : (MotionEvent) -> Unit {
    override fun invoke(p1: MotionEvent) {
        // Only ACTION_UP is reported, always as true. Other actions are ignored.
        if (p1.action == MotionEvent.ACTION_UP) onPressChanged(true)
    }
}
