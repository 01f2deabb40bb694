/*
 * Shows a late-order update screen with an optional time header and message, layered over
 * delegated core, action, body and footer banner behaviour. `reset` restores each delegate and
 * hides both text views. They reappear only after `setTime` or `setMessage`. The `init` block runs
 * `reset`, so a new view starts with both hidden.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.View
import android.widget.TextView

import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics

class FlowLateOrderUpdateReceivedView(
    view: View,
    helpCentreAnalytics: HelpCentreAnalytics,
    actionListener: ActionListener
) : FlowTemplateView,
    FlowCoreView by FlowCoreView(view, helpCentreAnalytics, actionListener),
    FlowActionView by FlowActionView(view, helpCentreAnalytics, actionListener),
    FlowBodyView by FlowBodyView(view),
    FlowFooterBannerView by FlowFooterBannerView(view) {

    private val timeHeader: TextView = view.findViewById(R.id.time_header)
    private val messageView: TextView = view.findViewById(R.id.message)

    init {
        reset()
    }

    private fun hideMessage() {
        messageView.visibility = View.GONE
    }

    private fun hideTime() {
        timeHeader.visibility = View.GONE
    }

    /**
     * All four delegated interfaces supply `reset`, so each must be named explicitly.
     */
    override fun reset() {
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()
        super<FlowFooterBannerView>.reset()

        hideMessage()
        hideTime()
    }

    /**
     * Setting the text also makes the view visible, which undoes the hiding done by `reset`.
     */
    fun setMessage(message: String) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    fun setTime(timeFormat: String) {
        timeHeader.text = timeFormat
        timeHeader.visibility = View.VISIBLE
    }
}
