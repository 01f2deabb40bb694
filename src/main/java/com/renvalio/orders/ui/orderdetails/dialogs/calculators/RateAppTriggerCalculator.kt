package com.renvalio.orders.ui.orderdetails.dialogs.calculators

import app.order.Order
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.orders.utils.OrderStatusUtils
import javax.inject.Inject

/**
 * Decides when order details asks the user to rate the app: after a successful order, once the
 * user has placed a few orders in the app, at most once per order and a limited number of times.
 */
class RateAppTriggerCalculator @Inject constructor(
    private val renvaLioPreferences: RenvaLioPreferences
) {

    fun shouldTrigger(order: Order): Boolean =
        !renvaLioPreferences.hasRatedApp &&
            OrderStatusUtils.isSuccess(order.statusInfo.status) &&
            renvaLioPreferences.appOrderCount >= MIN_APP_ORDER_COUNT &&
            renvaLioPreferences.pushToRateNagCount < MAX_NAG_COUNT &&
            renvaLioPreferences.pushToRateLastOrderId != order.id

    /**
     * Called when the dialog is shown, so the same order never asks twice.
     */
    fun onTriggered(order: Order) {
        renvaLioPreferences.updatePushToRateLastOrderId(order.id)
        renvaLioPreferences.updatePushToRateNagCount(renvaLioPreferences.pushToRateNagCount + 1)
    }

    fun onAppRated() {
        renvaLioPreferences.updateHasRatedApp(true)
    }

    companion object {
        private const val MIN_APP_ORDER_COUNT = 2
        private const val MAX_NAG_COUNT = 3
    }
}
