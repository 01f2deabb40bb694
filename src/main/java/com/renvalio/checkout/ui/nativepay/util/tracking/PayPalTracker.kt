/*
 * Builds analytics events for the PayPal payment screen and sends them through eventLogger, using
 * the interface's default buildAndLogEvent. Most methods fill one TrackingEvent builder with a
 * type and key/value data, and every event carries the screenName "/pay/paypal". "Screen" and
 * "SimpleV2" events record the screen view, clicks and payment-form outcomes. "Payment" events
 * cover the voucher flow and also carry the payment method, the provider constants and the order
 * id. The class keeps no state besides the logger, so its methods can be called in any order.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import com.renvalio.analytics.EventLogger

/**
 * eventLogger is a var from the interface, so it can be replaced after construction, and later
 * events then go to the new logger.
 */
class PayPalTracker(override var eventLogger: EventLogger): PaymentTracker {

    override fun trackNativePayScreen() {
        // The block receives the builder both as its receiver and as it; these methods use it.
        buildAndLogEvent {
            it.setType("Screen")
            it.addData("screenName", "/pay/paypal")
        }
    }

    /**
     * Logs two separate events, in this order. The first records the payment-method choice
     * (form_payment_method / continue_with_paypal), and the second records the start of the PayPal
     * form (form_paypal / start).
     */
    override fun trackClickPayButton() {
        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_payment_method")
            it.addData("eventLabel", "continue_with_paypal")
        }

        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_paypal")
            it.addData("eventLabel", "start")
        }
    }

    /**
     * Unlike the other SimpleV2 events, this one adds no eventLabel.
     */
    override fun trackClickTryAnotherPaymentMethod() {
        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "click_try_another_payment_method")
        }
    }

    override fun trackPaymentSubmit() {
        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_paypal")
            it.addData("eventLabel", "submit")
        }
    }

    override fun trackPaymentSuccess() {
        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_paypal")
            it.addData("eventLabel", "success")
        }
    }

    /**
     * The label is the error text prefixed with "error_", so "timeout" gives "error_timeout" and
     * an empty error gives just "error_".
     */
    override fun trackPaymentError(error: String) {
        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_paypal")
            it.addData("eventLabel", "error_$error")
        }
    }

    override fun trackPaymentCancelled() {
        buildAndLogEvent {
            it.setType("SimpleV2")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_paypal")
            it.addData("eventLabel", "cancel")
        }
    }

    /**
     * The order id is sent under basketData_newTransactionId, alongside the voucher code the user
     * entered.
     */
    override fun trackStartVoucherQuery(orderId: String, voucherCode: String) {
        buildAndLogEvent {
            it.setType("Payment")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_payment_voucher")
            it.addData("eventLabel", "start")
            // paymentData_paymentMethods comes from the constant, while basketData_paymentMethod
            // below is a separate literal, so changing the constant does not change the literal.
            it.addData("paymentData_paymentMethods", PAYMENT_TYPE_PAYPAL)
            it.addData("paymentData_pspName", PROVIDER_BRAINTREE)
            it.addData("basketData_paymentMethod", "PayPal")
            it.addData("basketData_voucherCode", voucherCode)
            it.addData("basketData_newTransactionId", orderId)
        }
    }

    override fun trackChangeCard() {
        // No event is logged for PayPal
    }

    /**
     * Here the error text is used as the label unchanged, with no "error_" prefix, and a null
     * orderId is passed to addData as is.
     */
    override fun trackVoucherError(error: String, orderId: String?) {
        buildAndLogEvent {
            it.setType("Payment")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_payment_voucher")
            it.addData("eventLabel", error)
            it.addData("paymentData_paymentMethods", PAYMENT_TYPE_PAYPAL)
            it.addData("paymentData_pspName", PROVIDER_BRAINTREE)
            it.addData("basketData_paymentMethod", "PayPal")
            it.addData("basketData_newTransactionId", orderId)
        }
    }

    /**
     * The discount is added as a raw Double, without formatting or rounding.
     */
    override fun trackVoucherApplied(orderId: String, voucherCode: String, voucherDiscountAmount: Double) {
        buildAndLogEvent {
            it.setType("Payment")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_payment_voucher")
            it.addData("eventLabel", "success")
            it.addData("paymentData_paymentMethods", PAYMENT_TYPE_PAYPAL)
            it.addData("paymentData_pspName", PROVIDER_BRAINTREE)
            it.addData("basketData_paymentMethod", "PayPal")
            it.addData("basketData_voucherCode", voucherCode)
            it.addData("basketData_voucherAmount", voucherDiscountAmount)
            it.addData("basketData_newTransactionId", orderId)
        }
    }

    /**
     * Carries the same method, provider and order fields as the other voucher events, but no
     * voucher code.
     */
    override fun trackVoucherOpen(orderId: String) {
        buildAndLogEvent {
            it.setType("Payment")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_payment_voucher")
            it.addData("eventLabel", "open")
            it.addData("paymentData_paymentMethods", PAYMENT_TYPE_PAYPAL)
            it.addData("paymentData_pspName", PROVIDER_BRAINTREE)
            it.addData("basketData_paymentMethod", "PayPal")
            it.addData("basketData_newTransactionId", orderId)
        }
    }

    /**
     * Like trackVoucherOpen, but with the label "cancel".
     */
    override fun trackVoucherCancel(orderId: String) {
        buildAndLogEvent {
            it.setType("Payment")
            it.addData("screenName", "/pay/paypal")
            it.addData("eventCategory", "engagement")
            it.addData("eventAction", "form_payment_voucher")
            it.addData("eventLabel", "cancel")
            it.addData("paymentData_paymentMethods", PAYMENT_TYPE_PAYPAL)
            it.addData("paymentData_pspName", PROVIDER_BRAINTREE)
            it.addData("basketData_paymentMethod", "PayPal")
            it.addData("basketData_newTransactionId", orderId)
        }
    }
}
