/*
 * Turns a StepResponse into the DisplayData subclass that matches its type by copying fields from
 * the shared data block. Each step type takes only the fields its screen uses, and ignores the
 * rest of the data block. A null body becomes an empty list.
 */
package com.renvalio.helpcentre.model.consumerhelp

internal object DisplayDataMapper {
  /**
   * The when is an expression with no else branch, so every ResponseType value must have a case,
   * and adding a new type fails compilation until it is mapped here.
   */
  fun toDisplayData(step: StepResponse): DisplayData {
    val data = step.data
    return when (step.type) {
      // Arguments are positional, so their order must match the constructor; for example, body
      // comes fourth, after title.
      ResponseType.BAD_ITEM_ISSUE_SELECTION -> DisplayBadItemIssueSelectionData(
        data.iconType, data.header, data.title, data.body ?: emptyList(), data.issueOptionActions,
        data.leaveReviewAction, data.callRestaurantAction, data.foodSafetyAction,
        data.actions, data.closeButton, data.event, data.experimentEvent
      )
      ResponseType.COMPENSATION_METHOD_SELECTION -> DisplayCompensationMethodSelectionData(
        data.iconType, data.header, data.title, data.body ?: emptyList(),
        data.actions, data.refundAmountHeader, data.refundAmount,
        data.closeButton, data.event, data.experimentEvent
      )
      // toMutableMap makes a new map, so changes to the screen's replacements don't reach the
      // response data.
      ResponseType.ITEM_SELECTION -> DisplayItemSelectionData(
        data.iconType, data.header, data.title, data.body ?: emptyList(), data.items,
        data.actions, data.closeButton, data.event, data.experimentEvent,
        data.placeholderTextReplacement.toMutableMap()
      )
      ResponseType.LATE_ORDER_UPDATE_RECEIVED -> DisplayLateOrderUpdateData(
        data.iconType, data.header, data.title, data.dueDate, data.newDueDate, data.message,
        data.messageHeader, data.body ?: emptyList(), data.actions, data.footerBanner,
        data.closeButton, data.event, data.experimentEvent
      )
      ResponseType.ORDER_STATUS_CHECK -> DisplayOrderStatusCheckData(
        data.iconType, data.header, data.title, data.body ?: emptyList(), data.dueDateHeader,
        data.dueDate, data.actions, data.closeButton, data.event, data.experimentEvent
      )
      ResponseType.REQUEST_CSAT -> DisplayRequestCsatData(
        data.iconType, data.header, data.title, data.body ?: emptyList(), data.actions,
        data.footerBanner, data.closeButton, data.event, data.experimentEvent, data.quitFlowAction
      )
      ResponseType.TEXT_AND_ACTIONS -> DisplayTextAndActionsData(
        data.iconType, data.header, data.title, data.body ?: emptyList(),
        data.actions, data.footerBanner, data.closeButton, data.event, data.experimentEvent
      )
    }
  }
}
