package com.renvalio.orders.ui.orderdetails.dialogs.calculators

import app.order.Order
import javax.inject.Inject

/**
 * Picks the one dialog order details shows for an order, if any. The push notification consent
 * is asked first: it only makes sense while the order is in flight.
 */
class CompositeDialogTriggerCalculator @Inject constructor(
    val pushNotificationConsentTriggerCalculator: PushNotificationConsentTriggerCalculator,
    val rateAppTriggerCalculator: RateAppTriggerCalculator
) {

    enum class Dialog { PUSH_NOTIFICATION_CONSENT, RATE_APP, NONE }

    /**
     * The calculator of the dialog returned records that it was shown for this order.
     */
    fun calculate(order: Order): Dialog = when {
        pushNotificationConsentTriggerCalculator.shouldTrigger(order) -> {
            pushNotificationConsentTriggerCalculator.onTriggered(order)
            Dialog.PUSH_NOTIFICATION_CONSENT
        }
        rateAppTriggerCalculator.shouldTrigger(order) -> {
            rateAppTriggerCalculator.onTriggered(order)
            Dialog.RATE_APP
        }
        else -> Dialog.NONE
    }
}
