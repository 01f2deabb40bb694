/*
 * An image node that shows the pulsing drawable and, on playAnimation, fades it down and back up
 * once.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.StatusBarNode

/**
 * A dot that pulses while the courier is on the move.
 */
internal class PulsingNode(context: Context) : AppCompatImageView(context), StatusBarNode {

    init {
        setImageResource(R.drawable.orders_node_pulsing)
    }

    override fun playAnimation() {
        // One pulse fades from 1 to 0.3 over 600 ms, and the end action brings it back to 1 over
        // another 600 ms, 1.2 s in all; nothing repeats it.
        alpha = 1f
        animate().alpha(PULSE_ALPHA).setDuration(ANIMATION_DURATION_MILLIS).withEndAction {
            animate().alpha(1f).setDuration(ANIMATION_DURATION_MILLIS).start()
        }.start()
    }
}

private const val ANIMATION_DURATION_MILLIS = 600L
private const val PULSE_ALPHA = 0.3f
