/*
 * Shows a compensation-method step that adds a refund header and amount to the shared icon, title,
 * body and action parts taken by delegation. The header goes into the body's post-text line and
 * the amount into its own view.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics

internal class FlowCompensationMethodSelectionView(
    view: View,
    helpCentreAnalytics: HelpCentreAnalytics,
    actionListener: ActionListener
) : FlowTemplateView, FlowCoreView by FlowCoreView(
    view = view,
    helpCentreAnalytics = helpCentreAnalytics,
    actionListener = actionListener
), FlowActionView by FlowActionView(
    view = view,
    helpCentreAnalytics = helpCentreAnalytics,
    actionListener = actionListener
), FlowBodyView by FlowBodyView(
    view = view
) {

    private val refundAmountView: TextView = view.findViewById(R.id.message_body_posttext_amount)

    /**
     * Must follow refundAmountView's declaration, because reset reads it and initializers run in
     * declaration order.
     */
    init {
        reset()
    }

    private fun hideRefundAmount() {
        refundAmountView.visibility = GONE
    }

    override fun reset() {
        hideRefundAmount()
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()
    }

    /**
     * The amount is shown even when the layout has no post-text view; in that case the header is
     * dropped.
     */
    fun showRefundInformation(refundAmountHeader: String, refundAmount: String) {
        setMessageBodyPostText(refundAmountHeader)
        refundAmountView.text = refundAmount
        refundAmountView.visibility = VISIBLE
    }
}
