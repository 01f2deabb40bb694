package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.StatusBarNode

/**
 * A grey dot for a status not reached yet.
 */
internal class DefaultNode(context: Context) : AppCompatImageView(context), StatusBarNode {

    init {
        setImageResource(R.drawable.orders_node_default)
    }

    override fun playAnimation() {
        // A status not reached yet has nothing to animate
    }
}
