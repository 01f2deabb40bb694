/*
 * Defines the tracking contract for a payment screen. An implementation supplies an EventLogger
 * and one method per screen, click, payment or voucher event. Every implementation shares
 * buildAndLogEvent to turn a builder block into a logged event.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent

interface PaymentTracker {

    var eventLogger: EventLogger

    /**
     * Creates a fresh builder and runs block with it as both receiver and argument, then builds
     * and logs the result at once, so each call logs exactly one event.
     */
    fun buildAndLogEvent(block: TrackingEvent.Builder.(TrackingEvent.Builder) -> Unit) {
        eventLogger.logEvent(TrackingEvent.builder().apply { block(this) }.build())
    }

    fun trackNativePayScreen()

    fun trackClickPayButton()

    fun trackClickTryAnotherPaymentMethod()

    fun trackChangeCard()

    fun trackPaymentSubmit()

    fun trackPaymentSuccess()

    fun trackPaymentError(error: String)

    fun trackPaymentCancelled()

    fun trackStartVoucherQuery(orderId: String, voucherCode: String)

    fun trackVoucherError(error: String, orderId: String?)

    fun trackVoucherApplied(orderId: String, voucherCode: String, voucherDiscountAmount: Double)

    fun trackVoucherOpen(orderId: String)

    fun trackVoucherCancel(orderId: String)

}
