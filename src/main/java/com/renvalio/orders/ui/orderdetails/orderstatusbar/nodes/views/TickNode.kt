package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.StatusBarNode

/**
 * A ticked dot for a status already passed; the tick pops in when the status completes.
 */
internal class TickNode(context: Context) : AppCompatImageView(context), StatusBarNode {

    init {
        setImageResource(R.drawable.orders_node_tick)
    }

    override fun playAnimation() {
        scaleX = 0f
        scaleY = 0f
        animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION_MILLIS).start()
    }
}

private const val ANIMATION_DURATION_MILLIS = 300L
