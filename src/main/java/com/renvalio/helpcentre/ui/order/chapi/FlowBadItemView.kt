/*
 * Shows a flow step with an icon, title, quit action, message body and a list of clickable action
 * items. It takes the shared parts by delegation from three helpers bound to the same root view.
 * reset blanks those parts through each helper before content is set.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.View
import android.widget.LinearLayout
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.util.FlowUiUtils
import com.renvalio.helpcentre.util.UiUtils

internal class FlowBadItemView(
    view: View,
    val helpCentreAnalytics: HelpCentreAnalytics,
    val actionListener: ActionListener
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

    private val buttonsContainer: LinearLayout = view.findViewById(R.id.ll_buttons_container)

    init {
        reset()
    }

    /**
     * Only appends and never removes. Two actions with divider set give divider, item, divider,
     * item, divider, because each item is followed by its own divider.
     */
    fun addActionButtonAsItem(actions: List<Action>, orientation: Int, divider: Boolean) {
        buttonsContainer.orientation = orientation
        if (divider) UiUtils.addDividerNoMargin(buttonsContainer)
        actions.forEach { action ->
            FlowUiUtils.addClickableTextView(
                container = buttonsContainer,
                orientation = orientation,
                action = action,
                helpCentreAnalytics = helpCentreAnalytics,
                actionListener = actionListener
            )
            UiUtils.addDividerNoMargin(buttonsContainer)
        }
    }

    fun addDivider() {
        UiUtils.addDivider(buttonsContainer)
    }

    /**
     * Required because FlowCoreView and FlowBodyView both define a default reset. Each super call
     * runs that interface's default body against this object, which forwards to the matching
     * delegate.
     */
    override fun reset() {
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()
    }
}
