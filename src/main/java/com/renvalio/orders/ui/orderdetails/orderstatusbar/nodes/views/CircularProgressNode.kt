/*
 * An image node that shows the circular progress drawable and, on playAnimation, turns it once
 * through a full circle.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.StatusBarNode

/**
 * A ring that turns while the restaurant has not answered yet.
 */
internal class CircularProgressNode(context: Context) : AppCompatImageView(context), StatusBarNode {

    init {
        setImageResource(R.drawable.orders_node_circular_progress)
    }

    override fun playAnimation() {
        // Resetting to 0 first makes each call turn from 0 to 360 degrees in 1000 ms; otherwise a
        // second call would start at 360 and not move.
        rotation = 0f
        animate().rotation(FULL_TURN_DEGREES).setDuration(ANIMATION_DURATION_MILLIS).start()
    }
}

private const val ANIMATION_DURATION_MILLIS = 1000L
private const val FULL_TURN_DEGREES = 360f
