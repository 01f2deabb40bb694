/*
 * Touch callback that, on each press-down, reports whether the sheet behaviour differs from
 * BOTTOM_SHEET_BEHAVIOUR; every other action is ignored.
 */
package orderdetails

import android.view.MotionEvent
import model.SheetBehaviour

internal class BottomSheetTouchHandler(
    private val onBottomSheet: (Boolean) -> Unit,
    private val behaviour: SheetBehaviour
) : (MotionEvent) -> Unit {
    override fun invoke(p1: MotionEvent) {
        if (p1.action == MotionEvent.ACTION_DOWN)
            onBottomSheet(behaviour != SheetBehaviour.BOTTOM_SHEET_BEHAVIOUR)
    }
}
