package com.renvalio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that rests at an anchor point, [anchorPoint] pixels tall, and can be dragged up to
 * full height. Collapsed is the anchored state.
 */
class AnchorBottomSheetBehavior<V : View>(context: Context?, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context!!, attrs) {

    var anchorPoint: Int
        get() = peekHeight
        set(value) {
            peekHeight = value
        }

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /**
         * The behavior of a sheet whose layout params name AnchorBottomSheetBehavior.
         */
        @JvmStatic
        fun <V : View> from(view: V): AnchorBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            require(behavior is AnchorBottomSheetBehavior<*>) { "The view is not associated with AnchorBottomSheetBehavior" }
            @Suppress("UNCHECKED_CAST")
            return behavior as AnchorBottomSheetBehavior<V>
        }
    }
}
