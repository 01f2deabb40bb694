/*
 * Renders the TEXT_AND_ACTIONS step of a help flow, drawn into one View: a title, icon and quit
 * action, a message body, action buttons and a footer banner. Four delegates built on that same
 * view each own one of these parts. Every interface method is passed unchanged to the delegate
 * that owns it. The class matches FlowRequestCsatView except for the added footer banner part, and
 * it resets itself as soon as it is built.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.text.Spanned
import android.view.View
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.Banner
import com.renvalio.helpcentre.model.consumerhelp.IconType

internal class FlowTextAndActionsView(
    view: View,
    helpCentreAnalytics: HelpCentreAnalytics,
    actionListener: ActionListener
) : FlowTemplateView,
    FlowCoreView,
    FlowActionView,
    FlowBodyView,
    FlowFooterBannerView {

    /**
     * These delegates are declared above init so they are built before reset() runs, because
     * Kotlin initializes in source order.
     */
    private val coreView: FlowCoreView = FlowCoreView(view, helpCentreAnalytics, actionListener)
    private val actionView: FlowActionView = FlowActionView(view, helpCentreAnalytics, actionListener)
    private val bodyView: FlowBodyView = FlowBodyView(view)
    private val footerBannerView: FlowFooterBannerView = FlowFooterBannerView(view)

    init {
        reset()
    }

    /**
     * An explicit override is required because several interfaces supply reset. Each super<...>
     * call runs that interface's default on this object, not on a delegate, in the order core,
     * body, action, footer banner.
     */
    override fun reset() {
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()
        super<FlowFooterBannerView>.reset()
    }

    override fun addActionButton(action: Action, orientation: Int, divider: Boolean, block: (Action) -> Boolean) =
        actionView.addActionButton(action, orientation, divider, block)

    override fun addActionButtons(actions: List<Action>, orientation: Int, divider: Boolean, block: (Action) -> Boolean) =
        actionView.addActionButtons(actions, orientation, divider, block)

    override fun addSecondaryActionButton(action: Action, orientation: Int, divider: Boolean)
        = actionView.addSecondaryActionButton(action, orientation, divider)

    override fun clearButtons() = actionView.clearButtons()


    // FLOW CORE VIEW INTERFACE METHODS

    override fun hideQuitFlowAction() = coreView.hideQuitFlowAction()

    override fun hideTitle() = coreView.hideTitle()

    override fun setTitle(title: String) = coreView.setTitle(title)

    override fun showIcon(iconType: IconType?) = coreView.showIcon(iconType)

    override fun showQuitFlowAction(quitAction: Action) = coreView.showQuitFlowAction(quitAction)


    // FLOW BODY VIEW INTERFACE METHODS

    override fun resetBody() {
        bodyView.resetBody()
    }

    override fun setMessageBody(message: Spanned) = bodyView.setMessageBody(message)

    override fun setMessageBody(messageBody: String) = bodyView.setMessageBody(messageBody)

    override fun setMessageBodyBackground(resourceId: Int) = bodyView.setMessageBodyBackground(resourceId)

    override fun setMessageBodyPostText(messageBody: String) = bodyView.setMessageBodyPostText(messageBody)


    // FLOW FOOTER VIEW INTERFACE METHODS

    override fun hideFooterBanner() = footerBannerView.hideFooterBanner()

    /**
     * Footer banner calls go straight to the banner delegate, which is the one part that
     * FlowRequestCsatView lacks.
     */
    override fun showFooterBanner(banner: Banner) = footerBannerView.showFooterBanner(banner)
}
