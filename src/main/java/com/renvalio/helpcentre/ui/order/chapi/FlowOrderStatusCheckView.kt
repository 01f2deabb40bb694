/*
 * Presents an order status check screen with a time header and an optional styled subtitle,
 * layered over delegated core, action and body behaviour. `reset`, run from `init`, resets each
 * delegate and hides only the subtitle. The time header is never hidden here. `setTime` assigns
 * its text and makes sure it is visible, and `greyOutTime` recolours it.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics

class FlowOrderStatusCheckView(
    view: View,
    helpCentreAnalytics: HelpCentreAnalytics,
    actionListener: ActionListener
) : FlowTemplateView,
    FlowCoreView by FlowCoreView(view, helpCentreAnalytics, actionListener),
    FlowActionView by FlowActionView(view, helpCentreAnalytics, actionListener),
    FlowBodyView by FlowBodyView(view) {

    private val timeHeader: TextView = view.findViewById(R.id.time_header)
    private val subtitleView: TextView = view.findViewById(R.id.subtitle)

    init {
        reset()
    }

    private fun hideSubtitle() {
        subtitleView.visibility = View.GONE
    }

    /**
     * Uses the disabled text colour resolved from the header's own context; nothing in this class
     * sets the colour back.
     */
    fun greyOutTime() {
        timeHeader.setTextColor(
            ContextCompat.getColor(
                timeHeader.context,
                R.color.text_color_disabled
            )
        )
    }

    /**
     * Explicit `super` calls are required because three delegates each provide `reset`.
     */
    override fun reset() {
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()

        hideSubtitle()
    }

    /**
     * Taking a `Spanned` keeps any styling spans in the subtitle, and showing the view reverses
     * the hiding done by `reset`.
     */
    fun setSubtitle(subtitle: Spanned) {
        subtitleView.text = subtitle
        subtitleView.visibility = View.VISIBLE
    }

    fun setTime(timeFormat: String) {
        timeHeader.text = timeFormat
        timeHeader.visibility = View.VISIBLE
    }
}
