/*
 * Manages the icon, title and quit-action area shared by flow screens. The companion invoke binds
 * those views from a root view and returns an implementation that resets itself on creation. The
 * default reset hides the quit action, icon and title, so each screen starts empty. Classes that
 * combine this with other helpers override reset and call this one explicitly. Quit buttons are
 * built by FlowUiUtils, which receives the analytics and the action listener.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.IconType
import com.renvalio.helpcentre.util.FlowUiUtils

internal interface FlowCoreView {
    companion object {
        operator fun invoke(
            view: View,
            helpCentreAnalytics: HelpCentreAnalytics,
            actionListener: ActionListener
        ): FlowCoreView = object : FlowCoreView {

            private val iconView: ImageView = view.findViewById(R.id.icon_frame)
            private val titleView: TextView = view.findViewById(R.id.title)
            private val secondaryButtonsContainer: LinearLayout =
                view.findViewById(R.id.ll_secondary_buttons_container)
            private val dividerView: View = view.findViewById(R.id.divider_secondary_button)

            // Placed after the view fields so that reset finds them already bound.
            init {
                reset()
            }

            override fun showIcon(iconType: IconType?) {
                if (iconType == null) {
                    iconView.visibility = GONE
                } else {
                    iconView.visibility = VISIBLE
                    iconView.setImageResource(iconType.drawableId)
                }
            }

            override fun setTitle(title: String) {
                titleView.text = title
                titleView.visibility = VISIBLE
            }

            override fun hideTitle() {
                titleView.text = ""
                titleView.visibility = GONE
            }

            // Each call appends one more button, and hideQuitFlowAction only hides the container
            // without removing anything. Showing again after hiding therefore leaves the earlier
            // buttons in place beside the new one.
            override fun showQuitFlowAction(quitAction: Action) {
                FlowUiUtils.addActionButton(
                    container = secondaryButtonsContainer,
                    orientation = LinearLayout.VERTICAL,
                    action = quitAction,
                    helpCentreAnalytics = helpCentreAnalytics,
                    actionListener = actionListener
                )
                secondaryButtonsContainer.visibility = VISIBLE
                dividerView.visibility = VISIBLE
            }

            override fun hideQuitFlowAction() {
                secondaryButtonsContainer.visibility = GONE
                dividerView.visibility = GONE
            }
        }
    }

    fun showIcon(iconType: IconType?)

    fun setTitle(title: String)

    fun hideTitle()

    fun showQuitFlowAction(quitAction: Action)

    fun hideQuitFlowAction()

    fun reset() {
        hideQuitFlowAction()
        showIcon(null)
        hideTitle()
    }
}
