/*
 * Maps each ResponseType to the template view that draws it. Every template gets the same
 * analytics and listener that the factory holds.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.View
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.ResponseType

class FlowTemplateViewFactory(val helpCentreAnalytics: HelpCentreAnalytics,
                              val actionListener: ActionListener) {

    fun buildFlowTemplate(view: View, responseType: ResponseType): FlowTemplateView {
        // This when is used as an expression and has no else branch, so it must cover every
        // ResponseType. Adding a value to that type stops compilation until a branch is added
        // here. Each call builds a new template over the given view.
        return when (responseType) {
            ResponseType.BAD_ITEM_ISSUE_SELECTION -> FlowBadItemView(view, helpCentreAnalytics, actionListener)
            ResponseType.COMPENSATION_METHOD_SELECTION -> FlowCompensationMethodSelectionView(view, helpCentreAnalytics, actionListener)
            ResponseType.ITEM_SELECTION -> FlowItemSelectionDataView(view, helpCentreAnalytics, actionListener)
            ResponseType.LATE_ORDER_UPDATE_RECEIVED -> FlowLateOrderUpdateReceivedView(view, helpCentreAnalytics, actionListener)
            ResponseType.ORDER_STATUS_CHECK -> FlowOrderStatusCheckView(view, helpCentreAnalytics, actionListener)
            ResponseType.REQUEST_CSAT -> FlowRequestCsatView(view, helpCentreAnalytics, actionListener)
            ResponseType.TEXT_AND_ACTIONS -> FlowTextAndActionsView(view, helpCentreAnalytics, actionListener)
        }
    }

}
