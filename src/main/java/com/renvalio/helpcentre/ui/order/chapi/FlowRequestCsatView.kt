/*
 * Renders the REQUEST_CSAT step of a help flow by combining three parts drawn into one View. A
 * core part handles the title, icon and quit action, an action part handles the buttons, and a
 * body part handles the message. Every interface method is passed unchanged to the part that owns
 * it, so callers see a single FlowTemplateView that also acts as FlowCoreView, FlowActionView and
 * FlowBodyView. All parts share the same view, and the template resets itself as soon as it is
 * built.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.text.Spanned
import android.view.View
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.IconType

internal class FlowRequestCsatView(
    view: View,
    helpCentreAnalytics: HelpCentreAnalytics,
    actionListener: ActionListener
) : FlowTemplateView,
    FlowCoreView,
    FlowActionView,
    FlowBodyView {

    /**
     * These delegates must stay above the init block, because Kotlin runs property initializers
     * and init blocks in source order; moving init higher would run reset() before the delegates
     * exist.
     */
    private val coreView: FlowCoreView = FlowCoreView(view, helpCentreAnalytics, actionListener)
    private val actionView: FlowActionView = FlowActionView(view, helpCentreAnalytics, actionListener)
    private val bodyView: FlowBodyView = FlowBodyView(view)

    init {
        reset()
    }

    /**
     * An explicit override is required because several interfaces supply reset. Each super<...>
     * call runs that interface's default reset on this object, not reset on a delegate field, in
     * the order core, body, action.
     */
    override fun reset() {
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()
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
}
