/*
 * Fills a help-centre flow screen from a DisplayData model. bind sends the screen's analytics
 * event, resets the view, sets the title and quit action when the view is a FlowCoreView, then
 * dispatches on the concrete DisplayData subtype to a private binder, and finally sends any
 * experiment event. Each binder casts the view to its matching type, adds action buttons, joins
 * body lines with <br> into HTML and sets its own fields. Times show as short localized times in
 * the device's default zone, and the injected Clock decides whether a due time has passed.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.text.TextUtils
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.CheckedItemList
import com.renvalio.helpcentre.model.consumerhelp.DisplayBadItemIssueSelectionData
import com.renvalio.helpcentre.model.consumerhelp.DisplayCompensationMethodSelectionData
import com.renvalio.helpcentre.model.consumerhelp.DisplayData
import com.renvalio.helpcentre.model.consumerhelp.DisplayItemSelectionData
import com.renvalio.helpcentre.model.consumerhelp.DisplayLateOrderUpdateData
import com.renvalio.helpcentre.model.consumerhelp.DisplayOrderStatusCheckData
import com.renvalio.helpcentre.model.consumerhelp.DisplayRequestCsatData
import com.renvalio.helpcentre.model.consumerhelp.DisplayTextAndActionsData
import com.renvalio.utilities.compatibility.HtmlCompat
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Holds only the analytics sender and the clock, with no state kept between binds.
 */
internal class FlowTypeBinder(
    private val helpCentreAnalytics: HelpCentreAnalytics,
    private val clock: Clock
) {
    /**
     * The view must be of the type matching the DisplayData subtype, or the cast in the when
     * throws ClassCastException. data is read only for item selection; when it is null or omitted,
     * an empty CheckedItemList is used.
     */
    fun bind(view: FlowTemplateView, displayData: DisplayData, data: Any? = null) {
        helpCentreAnalytics.updateEventFactoryAndSend(displayData.event)

        // reset runs before any setter, so every binder below starts from the view's reset state.
        view.reset()

        if (view is FlowCoreView) {
            view.setTitle(displayData.header)
            if (displayData.quitFlowAction == null) {
                view.hideQuitFlowAction()
            } else {
                // The property cannot be smart-cast, so !! is used; the check above has already
                // ruled out null.
                view.showQuitFlowAction(displayData.quitFlowAction!!)
            }
        }

        // There is no else branch, so any other subtype gets only the analytics call and the title
        // and quit-action setup above.
        when (displayData) {
            is DisplayBadItemIssueSelectionData -> bindBadItemIssueSelection(view as FlowBadItemView, displayData)
            is DisplayCompensationMethodSelectionData -> bindCompensationMethodSelection(
                view as FlowCompensationMethodSelectionView,
                displayData
            )
            is DisplayItemSelectionData -> bindItemSelection(
                view as FlowItemSelectionDataView,
                displayData,
                data as CheckedItemList? ?: CheckedItemList()
            )
            is DisplayLateOrderUpdateData -> bindLateOrderUpdate(view as FlowLateOrderUpdateReceivedView, displayData)
            is DisplayOrderStatusCheckData -> bindOrderStatusCheck(view as FlowOrderStatusCheckView, displayData)
            is DisplayRequestCsatData -> bindRequestCsat(view as FlowRequestCsatView, displayData)
            is DisplayTextAndActionsData -> bindTextAndActions(view as FlowTextAndActionsView, displayData)
        }

        // Sent after the view is bound, and only when the screen carries an experiment event.
        displayData.experimentEvent?.let { experimentEvent ->
            helpCentreAnalytics.sendExperimentEventData(experimentEvent)
        }
    }

    private fun bindBadItemIssueSelection(view: FlowBadItemView, data: DisplayBadItemIssueSelectionData) {
        if (data.body.isNotEmpty()) {
            // For example, body ["A", "B"] becomes "A<br>B" and renders as two lines; an empty
            // body leaves the message untouched.
            view.setMessageBody(HtmlCompat.fromHtml(TextUtils.join("<br>", data.body)))
            view.setMessageBodyBackground(R.color.transparent)
        }

        // Issue options are added first, then review (followed by a divider), food safety, call
        // restaurant and the generic actions, each optional one only when present.
        view.addActionButtonAsItem(data.issueOptionActions, orientation = 1, divider = true)

        data.leaveReviewAction?.let { action ->
            view.addActionButton(action, orientation = 1)
            view.addDivider()
        }

        data.foodSafetyAction?.let { action ->
            view.addActionButton(action, orientation = 1)
        }

        data.callRestaurantAction?.let { action ->
            view.addActionButton(action, orientation = 1)
        }

        view.addActionButtons(data.actions, orientation = 1)
    }

    private fun bindCompensationMethodSelection(
        view: FlowCompensationMethodSelectionView,
        data: DisplayCompensationMethodSelectionData,
    ) {
        if (data.body.isNotEmpty()) {
            view.setMessageBody(HtmlCompat.fromHtml(TextUtils.join("<br>", data.body)))
            view.setMessageBodyBackground(R.color.transparent)
        }

        // Both refund fields must be non-null on this screen, or !! throws NullPointerException.
        view.showRefundInformation(refundAmountHeader = data.refundAmountHeader!!, refundAmount = data.refundAmount!!)
        view.addActionButtons(data.actions, orientation = 1)
    }

    private fun bindItemSelection(view: FlowItemSelectionDataView, data: DisplayItemSelectionData, list: CheckedItemList) {
        view.addItemButtons(data.items, list, data.placeholderTextReplacement)
        // The lambda calls validateSubmit with the same placeholder replacement that was given to
        // the item buttons.
        view.addActionButtons(data.actions, orientation = 1) {
            view.validateSubmit(data.placeholderTextReplacement)
        }
        // Runs after the item and action buttons have been added.
        view.updateActionButton()

        if (data.body.isNotEmpty()) {
            view.setMessageBody(HtmlCompat.fromHtml(TextUtils.join("<br>", data.body)))
            view.setMessageBodyBackground(R.color.transparent)
        }
    }

    private fun bindLateOrderUpdate(view: FlowLateOrderUpdateReceivedView, data: DisplayLateOrderUpdateData) {
        view.addActionButtons(data.actions, orientation = 1)

        data.newDueDate?.let {
            // withZone supplies the device's default zone for formatting newDueDate.
            val dateTimeText = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                .withZone(ZoneId.systemDefault())
                .format(data.newDueDate)
            view.setTime(dateTimeText)
        }

        if (!data.messageHeader.isNullOrEmpty()) {
            // messageHeader and message are set as plain text, not HTML, and each only when
            // non-empty.
            view.setMessage(data.messageHeader)
        }

        if (!data.message.isNullOrEmpty()) {
            view.setMessageBody(data.message)
            view.setMessageBodyBackground(R.drawable.bg_rounded_box_8dp_radius)
        }
    }

    private fun bindOrderStatusCheck(view: FlowOrderStatusCheckView, data: DisplayOrderStatusCheckData) {
        // Set even when dueDateHeader is empty, in which case the joined text is empty.
        view.setSubtitle(HtmlCompat.fromHtml(TextUtils.join("<br>", data.dueDateHeader)))

        data.dueDate?.let {
            val dueDateInDeviceZone = it.withZoneSameInstant(ZoneId.systemDefault())
            val dateTimeText = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                .format(dueDateInDeviceZone)
            view.setTime(dateTimeText)

            // For example, with a due time of 12:00 and the clock at 12:05, the time is greyed
            // out; at exactly 12:00 isBefore is false and it stays as is.
            if (dueDateInDeviceZone.isBefore(clock.instant().atZone(ZoneId.systemDefault()))) {
                view.greyOutTime()
            }
        }

        if (data.body.isNotEmpty()) {
            view.setMessageBody(HtmlCompat.fromHtml(TextUtils.join("<br>", data.body)))
            view.setMessageBodyBackground(R.color.transparent)
        }

        view.addActionButtons(data.actions, orientation = 1)
    }

    private fun bindRequestCsat(view: FlowRequestCsatView, data: DisplayRequestCsatData) {
        // Uses orientation 0, unlike the other screens, which all pass 1.
        view.addActionButtons(data.actions, orientation = 0)

        // Unlike the other binders, the body is set even when it is empty.
        view.setMessageBody(HtmlCompat.fromHtml(TextUtils.join("<br>", data.body)))
        view.setMessageBodyBackground(R.color.transparent)
    }

    private fun bindTextAndActions(view: FlowTextAndActionsView, data: DisplayTextAndActionsData) {
        view.showIcon(iconType = data.iconType)

        view.addActionButtons(data.actions, orientation = 1)

        if (data.body.isNotEmpty()) {
            view.setMessageBody(HtmlCompat.fromHtml(TextUtils.join("<br>", data.body)))
            view.setMessageBodyBackground(R.color.transparent)
        }

        // A null footerBanner hides the banner rather than leaving it as it was.
        if (data.footerBanner == null) {
            view.hideFooterBanner()
        } else {
            view.showFooterBanner(data.footerBanner)
        }
    }
}
