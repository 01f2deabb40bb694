/*
 * Binds one status config onto a RowView in one pass: the title font follows the active flag, the
 * subtitle prefers the pre-order text, the node style is picked from the active and completed
 * flags, and any nested status reason is shown and logged. bind keeps no state of its own and only
 * writes to the RowView and EventLogger it is given.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.binder

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.OrderStatusBarConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle
import com.renvalio.orders.ui.orderdetails.orderstatusbar.views.RowView

/**
 * Puts one status config on a row: the active status is drawn with its origin node in bold, a
 * passed status with its progress node, and an upcoming one greyed out with the default node.
 */
internal class RowViewBinder {

    fun bind(config: OrderStatusBarConfig, rowView: RowView, eventLogger: EventLogger) {
        if (config.title != -1) {
            // Only the active row's title is bold; passed and upcoming rows both use the regular
            // font.
            rowView.setTitle(config.title, if (config.active) R.font.just_eat_basis_bold else R.font.just_eat_basis_regular)
        }

        // The pre-order text wins over the subtitle resource; when neither is set, no subtitle
        // call is made and the row keeps whatever subtitle it had.
        val subTitlePreOrder = config.subTitlePreOrder
        if (subTitlePreOrder != null) {
            rowView.setSubTitle(subTitlePreOrder)
        } else if (config.subTitle != -1) {
            rowView.setSubTitle(config.subTitle)
        }
        // Titles are enabled unless the row is greyed out, and greyedOut starts true until the
        // config is updated.
        rowView.enableTitles(!config.greyedOut)

        // A -1 icon means the status is shown without a node
        if (config.leftIcon != -1) {
            // Active is checked before completed, so a row with both flags set gets
            // originNodeStyle, not progressNodeStyle.
            val nodeStyle = when {
                config.active -> config.originNodeStyle
                config.completed -> config.progressNodeStyle
                else -> NodeStyle.DEFAULT
            }
            showNode(nodeStyle, rowView)
            // The completed animation runs on every bind of a completed row, not only the first
            // time it completes.
            if (config.completed) {
                rowView.animateCompletedNode()
            }
        }

        config.nestedStatusReasonConfig?.let { reasonConfig ->
            rowView.nestedStatusReason = reasonConfig.nestedStatusReason
            rowView.showNestedStatusReasonIcon(reasonConfig.icon)
            rowView.showNestedStatusReasonTitle(reasonConfig.title)
            rowView.showNestedStatusReasonSubTitle(reasonConfig.subTitle)
            rowView.showReason()
            // One event is logged on each bind that shows a reason, so binding the same row again
            // logs it again.
            eventLogger.logEvent(TrackingEvent.builder()
                    .setType("Simple")
                    .addData("eventCategory", "engagement")
                    .addData("eventAction", "order_sub_status")
                    .addData("eventExtra", reasonConfig.nestedStatusReason.value)
                    .build()
            )
        }
    }

    /**
     * Maps each of the five NodeStyle values to the matching visibility call on the row.
     */
    private fun showNode(nodeStyle: NodeStyle, rowView: RowView) {
        when (nodeStyle) {
            NodeStyle.CIRCULAR_PROGRESS -> rowView.setCircularNodeVisible()
            NodeStyle.DEFAULT -> rowView.setDefaultNodeVisible()
            NodeStyle.PULSING -> rowView.setPulsingNodeVisible()
            NodeStyle.TICK -> rowView.setTickNodeVisible()
            NodeStyle.WHITE -> rowView.setWhiteNodeVisible()
        }
    }
}
