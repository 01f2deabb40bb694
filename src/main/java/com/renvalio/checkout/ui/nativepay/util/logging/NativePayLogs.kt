package com.renvalio.checkout.ui.nativepay.util.logging

import com.google.android.gms.common.api.Status
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.kirk.logs.CaptainsLog

/**
 * Builders for CaptainsLog entries, each filling only its own keys from the field names below.
 */
object NativePayLogs {
    // Errors fields and messages
    const val ERRORS = "errors"
    const val NO_ERROR = "No error"

    // Module fields
    const val MODULE = "Module"
    const val MODULE_GOOGLE_PAY = "GooglePay"
    const val MODULE_PAYPAL = "PayPal"

    // Logs field name
    const val PAY_EVENT = "pay_event"
    /**
     * Holds "Ok" on success and "Error" on failure.
     */
    const val PAY_DATA_FETCHED = "pay_DataFetched"
    const val PAY_IS_AVAILABLE = "pay_isAvailable"
    const val PAY_ERROR = "pay_error"
    const val PAY_ERROR_CODE = "pay_errorCode"

    // Payment data fetched events
    const val PAYMENT_DATA_FETCHED = "PaymentDataFetched"
    /**
     * Logged under PAY_ERROR with the PAYMENT_DATA_FETCHED event, not as its own event.
     */
    const val CANVAS_CANCELED = "Canceled"

    // Voucher applied events
    const val VOUCHER_APPLIED = "VoucherApplied"
    const val VOUCHER_DENIED = "VoucherDenied"

    // Order confirmed events
    const val ORDER_CONFIRMED = "OrderConfirmed"
    const val ORDER_CONFIRMED_ERROR = "OrderConfirmedError"

    // Order placed event
    const val ORDER_PLACED = "OrderPlaced"


    /**
     * Payment data fetched successfully
     *
     * @return [CaptainsLog]
     */
    fun ceatePaymentDataFetchedLog(paymentType: PaymentProvider.PaymentType): CaptainsLog {
        return CaptainsLog().apply {
            // Stores the enum's name as a String, matching createPaymentMethodAvailableLog.
            fields[MODULE] = paymentType.name
            fields[PAY_EVENT] = PAYMENT_DATA_FETCHED
            fields[PAY_DATA_FETCHED] = "Ok"
        }
    }

    /**
     * Payment data fetching canceled
     *
     * @return [CaptainsLog]
     */
    fun createCanvasCanceledLog(paymentType: PaymentProvider.PaymentType): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType
            fields[PAY_EVENT] = PAYMENT_DATA_FETCHED
            fields[PAY_ERROR] = CANVAS_CANCELED
        }
    }

    /**
     * Simple event log with no error
     *
     * @return [CaptainsLog]
     */
    fun createEventLog(paymentType: String, event: String): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType
            fields[PAY_EVENT] = event
        }
    }

    /**
     * Simple event log with error field
     *
     * @return [CaptainsLog]
     */
    fun createEventWithErrorLog(paymentType: String, event: String, error: String): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType
            fields[PAY_EVENT] = event
            fields[PAY_ERROR] = error
        }
    }

    /**
     * Voucher applied
     *
     * @return [CaptainsLog]
     */
    fun createVoucherAppliedLog(paymentType: String): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType
            fields[PAY_EVENT] = VOUCHER_APPLIED
        }
    }

    /**
     * Voucher denied
     *
     * @return [CaptainsLog]
     */
    fun createVoucherDeniedLog(paymentType: String, reason: String): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType
            fields[PAY_EVENT] = VOUCHER_DENIED
            // The reason goes under ERRORS, not PAY_ERROR as in createEventWithErrorLog.
            fields[ERRORS] = reason
        }
    }

    /**
     * Payment data fetching failed, with the status message and code
     *
     * @return [CaptainsLog]
     */
    fun createPaymentDataErrorLog(paymentType: PaymentProvider.PaymentType, status: Status): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType
            fields[PAY_EVENT] = PAYMENT_DATA_FETCHED
            fields[PAY_DATA_FETCHED] = "Error"
            // Play Services may return a null statusMessage, so this field can be null.
            fields[PAY_ERROR] = status.statusMessage
            // Stored as text, e.g. code 8 becomes "8".
            fields[PAY_ERROR_CODE] = status.statusCode.toString()
        }
    }

    /**
     * Payment method availability
     *
     * @return [CaptainsLog]
     */
    fun createPaymentMethodAvailableLog(paymentType: PaymentProvider.PaymentType, isAvailable: Boolean): CaptainsLog {
        return CaptainsLog().apply {
            fields[MODULE] = paymentType.name
            // Stored as "true" or "false". No PAY_EVENT is set in this entry.
            fields[PAY_IS_AVAILABLE] = isAvailable.toString()
        }
    }
}
