/*
 * Runs the callback when a touch lifts, on ACTION_UP only.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.MotionEvent
import android.view.View

private class FulfilmentTimePressedListener(private val onPressed: () -> Unit) :
    View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            onPressed()
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
