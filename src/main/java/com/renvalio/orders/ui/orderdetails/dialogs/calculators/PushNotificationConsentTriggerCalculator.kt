package com.renvalio.orders.ui.orderdetails.dialogs.calculators

import app.order.Order
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.orders.config.CountryOrdersConfig
import com.renvalio.orders.utils.OrderStatusUtils
import com.renvalio.orders.utils.UserSharedPreferencesProvider
import javax.inject.Inject

/**
 * Decides when order details asks the user to get order updates as push notifications: while an
 * order is in flight and the updates are off, at most once per order and a limited number of times.
 */
class PushNotificationConsentTriggerCalculator @Inject constructor(
    private val countryOrdersConfig: CountryOrdersConfig,
    private val renvaLioPreferences: RenvaLioPreferences,
    private val userSharedPreferencesProvider: UserSharedPreferencesProvider
) {

    fun shouldTrigger(order: Order): Boolean =
        !userSharedPreferencesProvider.isPushNotificationEnabled &&
            !renvaLioPreferences.notificationConsentGiven &&
            OrderStatusUtils.isInFlight(order.statusInfo.status) &&
            renvaLioPreferences.notificationConsentNagCount < MAX_NAG_COUNT &&
            renvaLioPreferences.notificationConsentLastOrderId != order.id

    /**
     * Called when the dialog is shown, so the same order never asks twice.
     */
    fun onTriggered(order: Order) {
        renvaLioPreferences.updateNotificationConsentLastOrderId(order.id)
        renvaLioPreferences.updateNotificationConsentNagCount(renvaLioPreferences.notificationConsentNagCount + 1)
    }

    fun onConsentGiven() {
        renvaLioPreferences.updateNotificationConsentGiven(true)
    }

    companion object {
        private const val MAX_NAG_COUNT = 2
    }
}
