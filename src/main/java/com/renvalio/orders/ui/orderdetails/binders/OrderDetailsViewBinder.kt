/*
 * Holds one piece of state, boundOrder. It is set from each successful details or status result
 * and read when a dialog button logs its tracking event. A details result shows the order, logs an
 * engagement event for its status, may send the survey event, and finally picks a dialog. A status
 * result only copies the new status into the order already shown. Each failure is recorded as a
 * crash-log breadcrumb before the view is told, and login failures take a separate path.
 */
package com.renvalio.orders.ui.orderdetails.binders

import app.order.Order
import app.order.Status as StatusResponse
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.ResponseWithHeaders
import com.renvalio.logging.CrashLogger
import com.renvalio.orders.config.CountryOrdersConfig
import com.renvalio.orders.ui.orderdetails.dialogs.PushNotificationConsentDialog
import com.renvalio.orders.ui.orderdetails.dialogs.RateAppDialog
import com.renvalio.orders.ui.orderdetails.dialogs.calculators.CompositeDialogTriggerCalculator
import com.renvalio.orders.utils.OrderEngagementEventLogger
import com.renvalio.orders.utils.OrderStatusUtils
import com.renvalio.orders.utils.OrdersAnalyticsBuilder
import com.renvalio.orders.utils.UserSharedPreferencesProvider
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.utils.OrderPlacedTodayUseCase
import com.renvalio.user.preferences.api.error.UserPreferenceCause

/**
 * Turns the order details and status results into calls on the order details view, and decides
 * which dialog, if any, follows a loaded order. It also answers the dialogs' buttons.
 */
class OrderDetailsViewBinder(
    private val view: OrderDetailsView,
    private val eventLogger: EventLogger,
    private val dialogTriggerCalculator: CompositeDialogTriggerCalculator,
    private val crashLogger: CrashLogger,
    private val orderEngagementEventLogger: OrderEngagementEventLogger,
    private val userSharedPreferencesProvider: UserSharedPreferencesProvider,
    private val ordersAnalyticsBuilder: OrdersAnalyticsBuilder,
    private val countryOrdersConfig: CountryOrdersConfig,
    private val isRunningUiTests: Boolean,
    private val orderPlacedTodayUseCase: OrderPlacedTodayUseCase,
    private val orderDisplayMapper: OrderDisplayMapper
) : RateAppDialog.Listener, PushNotificationConsentDialog.Listener {

    /**
     * The order last bound, whose labels the dialog events carry.
     */
    private var boundOrder: Order? = null

    /**
     * Success steps run in a fixed order. The order is bound and shown before any survey or
     * dialog, so a button pressed in that dialog logs this order's labels.
     */
    fun bindOrderDetails(result: BoomResult<Order, OrderCause>, orderId: String) {
        // Any BoomResult that is neither Success nor Error shows the full-screen progress.
        when (result) {
            is BoomResult.Success -> {
                val order = result.value
                boundOrder = order
                view.showContent(order)
                // Logged on every successful details load, even when the status has not changed;
                // status updates log only on a change.
                orderEngagementEventLogger.logEvent(order.statusInfo.status)
                sendUsabillaCampaignEvent(order)
                showDialog(order)
            }
            is BoomResult.Error -> showError(result.value, orderId)
            else -> view.displayFullScreenProgress()
        }
    }

    /**
     * A status answer only moves the order already on screen on: the rest of the order stays as
     * loaded. While the status loads, the screen keeps what it shows.
     */
    fun bindOrderStatusUpdate(result: BoomResult<ResponseWithHeaders<StatusResponse>, OrderCause>, orderId: String, order: Order) {
        when (result) {
            is BoomResult.Success -> {
                // copy keeps every other field of the given order. Only statusInfo comes from the
                // response body, and the response headers are ignored.
                val updatedOrder = order.copy(statusInfo = result.value.data.statusInfo)
                boundOrder = updatedOrder
                view.showUpdatedContent(updatedOrder)
                // Compared with the order passed in, not with boundOrder: a repeated status logs
                // nothing, and a new one logs once.
                if (updatedOrder.statusInfo.status != order.statusInfo.status) {
                    orderEngagementEventLogger.logEvent(updatedOrder.statusInfo.status)
                }
            }
            is BoomResult.Error -> showError(result.value, orderId)
            else -> Unit
        }
    }

    /**
     * The repository logs a failed update itself; a success is remembered on this device.
     */
    fun observeUpdatePreferences(result: BoomResult<Void?, UserPreferenceCause>) {
        // Errors and any other result leave the stored flag and the analytics untouched.
        if (result is BoomResult.Success) {
            userSharedPreferencesProvider.isPushNotificationEnabled = true
            logDialogEvent(NOTIFICATION_CONSENT_DIALOG, "notifications_enabled")
        }
    }

    override fun onRateAppAccepted() {
        dialogTriggerCalculator.rateAppTriggerCalculator.onAppRated()
        logDialogEvent(RATE_APP_DIALOG, "submit_review")
        view.navigateToPlayStore()
    }

    /**
     * Declining only logs. The calculator is not told, so whether the dialog shows again depends
     * on its own rules.
     */
    override fun onRateAppDeclined() {
        logDialogEvent(RATE_APP_DIALOG, "dismiss")
    }

    override fun onPushNotificationConsentGiven() {
        dialogTriggerCalculator.pushNotificationConsentTriggerCalculator.onConsentGiven()
        logDialogEvent(NOTIFICATION_CONSENT_DIALOG, "accept")
        view.updateOrderUpdatesByPushNotifications()
    }

    /**
     * As with the rate-app dialog, declining only logs and leaves the consent calculator
     * untouched.
     */
    override fun onPushNotificationConsentDeclined() {
        logDialogEvent(NOTIFICATION_CONSENT_DIALOG, "dismiss")
    }

    private fun showError(cause: OrderCause, orderId: String) {
        // The breadcrumb records the order id and cause, whether the failure came from the details
        // call or the status call.
        crashLogger.logBreadcrumb(TAG, "Order $orderId: $cause")
        when (cause) {
            // Both not-logged-in causes go to the login error, whether from details or status;
            // every other cause goes to the generic error.
            OrderCause.NOT_LOGGED_IN_ORDER_DETAILS,
            OrderCause.NOT_LOGGED_IN_ORDER_STATUS -> view.showLoginRequiredError(cause)
            else -> view.showError(cause)
        }
    }

    /**
     * Dialogs only follow orders placed today, and never during UI tests.
     */
    private fun showDialog(order: Order) {
        // Checked before the calculator, so calculate() runs only for orders placed today and
        // outside UI tests.
        if (isRunningUiTests || !orderPlacedTodayUseCase.invoke(order)) {
            return
        }
        // At most one dialog per load: the calculator returns push consent, rate app or none.
        when (dialogTriggerCalculator.calculate(order)) {
            CompositeDialogTriggerCalculator.Dialog.PUSH_NOTIFICATION_CONSENT -> view.showPushNotificationConsentDialog()
            CompositeDialogTriggerCalculator.Dialog.RATE_APP -> view.showRateAppDialog()
            CompositeDialogTriggerCalculator.Dialog.NONE -> Unit
        }
    }

    /**
     * The order details survey follows a delivered order placed today, where the country has one.
     */
    private fun sendUsabillaCampaignEvent(order: Order) {
        if (countryOrdersConfig.usabillaOrderDetailsCampaignId == null ||
            !OrderStatusUtils.isSuccess(order.statusInfo.status) ||
            !orderPlacedTodayUseCase.invoke(order)) {
            return
        }
        // OrderId carries friendlyId, and OrderStatus carries the raw status value.
        view.sendUsabillaCampaignEvent(hashMapOf(
            "OrderId" to order.friendlyId,
            "RestaurantId" to order.restaurantInfo.id,
            "OrderStatus" to order.statusInfo.status))
    }

    private fun logDialogEvent(dialog: String, extra: String) {
        // Copied to a local so the null check and the label use the same value. With no order
        // bound yet, eventLabel is sent empty.
        val order = boundOrder
        eventLogger.logEvent(TrackingEvent.builder()
            .setType("Simple")
            .addData("eventCategory", "engagement")
            .addData("eventAction", dialog)
            .addData("eventExtra", extra)
            .addData("eventLabel", order?.let { ordersAnalyticsBuilder.getOrderItemLabel(it.restaurantInfo.id, it.friendlyId) }.orEmpty())
            .build())
    }

    /**
     * These constants are also the analytics values, so renaming the text of RATE_APP_DIALOG or
     * NOTIFICATION_CONSENT_DIALOG changes the eventAction that is sent.
     */
    companion object {
        private const val TAG = "OrderDetailsViewBinder"
        private const val RATE_APP_DIALOG = "rate_app"
        private const val NOTIFICATION_CONSENT_DIALOG = "notification_consent_dialog"
    }
}
