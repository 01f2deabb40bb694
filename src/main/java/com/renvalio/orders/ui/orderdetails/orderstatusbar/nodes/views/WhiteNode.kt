package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.StatusBarNode

/**
 * A white dot, used where the bar waits on a delay.
 */
internal class WhiteNode(context: Context) : AppCompatImageView(context), StatusBarNode {

    init {
        setImageResource(R.drawable.orders_node_white)
    }

    override fun playAnimation() {
        // Nothing to animate while delayed
    }
}
