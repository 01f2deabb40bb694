/*
 * Keeps a checked flag and adds state_checked to the layout's drawable state while the flag is
 * set, so state selectors on the layout follow it. setChecked and toggle change the flag and
 * rebuild the drawable state, which asks onCreateDrawableState again.
 */
package com.renvalio.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A LinearLayout with a checked state, so its background and children can style themselves with
 * state_checked selectors.
 */
class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the same value does nothing, so the drawable state is not refreshed needlessly.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is asked for so that there is room to merge the checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
