/*
 * Maps each PaymentTracker callback for the Google Pay payment screen to one fixed analytics
 * event, and every event carries the screen name "/pay/google_pay". Payment-flow events use type
 * SimpleV2 with category engagement and action form_google_pay, and they differ only in their
 * label. Voucher events use type Payment with action form_payment_voucher, and they add the
 * payment method, the PSP name and the order id under paymentData_ and basketData_ keys. Each
 * method builds its event inside a buildAndLogEvent block, and no state is kept between calls
 * apart from the eventLogger property.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import com.renvalio.analytics.EventLogger

/**
 * eventLogger is a var that overrides the PaymentTracker property, so it can be reassigned after
 * construction.
 */
class GooglePayTracker(override var eventLogger: EventLogger) : PaymentTracker {

    override fun trackChangeCard() {
        buildAndLogEvent {
            setType("SimpleV2")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_google_pay")
            // A card change uses the label "update" under the same action as the other Google Pay
            // form events.
            addData("eventLabel", "update")
        }
    }

    override fun trackClickPayButton() {
        // A pay-button click logs exactly the submit event, so the two can't be told apart in the
        // logged data.
        trackPaymentSubmit()
    }

    override fun trackClickTryAnotherPaymentMethod() {
        buildAndLogEvent {
            setType("SimpleV2")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_google_pay")
            addData("eventLabel", "click_try_another_payment_method")
        }
    }

    override fun trackNativePayScreen() {
        buildAndLogEvent {
            // This screen-view event sends only the type and the screen name, with no category,
            // action or label.
            setType("Screen")
            addData("screenName", "/pay/google_pay")
        }
    }

    override fun trackPaymentCancelled() {
        buildAndLogEvent {
            setType("SimpleV2")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_google_pay")
            addData("eventLabel", "cancel")
        }
    }

    override fun trackPaymentError(error: String) {
        buildAndLogEvent {
            setType("SimpleV2")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_google_pay")
            // The error text gets a prefix, so the error "timeout" becomes the label
            // "error_timeout".
            addData("eventLabel", String.format("error_%s", error))
        }
    }

    override fun trackPaymentSubmit() {
        buildAndLogEvent {
            setType("SimpleV2")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_google_pay")
            addData("eventLabel", "submit")
        }
    }

    override fun trackPaymentSuccess() {
        buildAndLogEvent {
            setType("SimpleV2")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_google_pay")
            addData("eventLabel", "success")
        }
    }

    override fun trackStartVoucherQuery(
        orderId: String,
        voucherCode: String
    ) {
        buildAndLogEvent {
            setType("Payment")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_payment_voucher")
            addData("eventLabel", "start")

            // Voucher events name Google Pay as both the payment method and the basket payment
            // method, and Adyen as the PSP, using the constants from GooglePayTrackerKt.
            addData("paymentData_paymentMethods", PAYMENT_TYPE_GOOGLE_PAY)
            addData("paymentData_pspName", PROVIDER_ADYEN)
            addData("basketData_paymentMethod", PAYMENT_TYPE_GOOGLE_PAY)
            // Only the start and success events send the voucher code; the cancel, error and open
            // events leave it out.
            addData("basketData_voucherCode", voucherCode)
            addData("basketData_newTransactionId", orderId)
        }
    }

    override fun trackVoucherApplied(
        orderId: String,
        voucherCode: String,
        voucherDiscountAmount: Double
    ) {
        buildAndLogEvent {
            setType("Payment")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_payment_voucher")
            addData("eventLabel", "success")
            addData("paymentData_paymentMethods", PAYMENT_TYPE_GOOGLE_PAY)
            addData("paymentData_pspName", PROVIDER_ADYEN)
            addData("basketData_paymentMethod", PAYMENT_TYPE_GOOGLE_PAY)
            addData("basketData_voucherCode", voucherCode)
            // This is the only event that carries the discount amount, and it is passed as a
            // Double rather than as text.
            addData("basketData_voucherAmount", voucherDiscountAmount)
            addData("basketData_newTransactionId", orderId)
        }
    }

    override fun trackVoucherCancel(orderId: String) {
        buildAndLogEvent {
            setType("Payment")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_payment_voucher")
            addData("eventLabel", "cancel")
            addData("paymentData_paymentMethods", PAYMENT_TYPE_GOOGLE_PAY)
            addData("paymentData_pspName", PROVIDER_ADYEN)
            addData("basketData_paymentMethod", PAYMENT_TYPE_GOOGLE_PAY)
            addData("basketData_newTransactionId", orderId)
        }
    }

    override fun trackVoucherError(
        error: String,
        orderId: String?
    ) {
        buildAndLogEvent {
            setType("Payment")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_payment_voucher")
            // Unlike trackPaymentError, the error is used as the label without a prefix, so it
            // shares the label field with fixed values such as start or success.
            addData("eventLabel", error)
            addData("paymentData_paymentMethods", PAYMENT_TYPE_GOOGLE_PAY)
            addData("paymentData_pspName", PROVIDER_ADYEN)
            addData("basketData_paymentMethod", PAYMENT_TYPE_GOOGLE_PAY)
            // Only this method takes a nullable orderId, and a null is passed to addData
            // unchanged.
            addData("basketData_newTransactionId", orderId)
        }
    }

    override fun trackVoucherOpen(orderId: String) {
        // This event sends the same keys as trackVoucherCancel and differs only in its label.
        buildAndLogEvent {
            setType("Payment")
            addData("screenName", "/pay/google_pay")
            addData("eventCategory", "engagement")
            addData("eventAction", "form_payment_voucher")
            addData("eventLabel", "open")
            addData("paymentData_paymentMethods", PAYMENT_TYPE_GOOGLE_PAY)
            addData("paymentData_pspName", PROVIDER_ADYEN)
            addData("basketData_paymentMethod", PAYMENT_TYPE_GOOGLE_PAY)
            addData("basketData_newTransactionId", orderId)
        }
    }
}
