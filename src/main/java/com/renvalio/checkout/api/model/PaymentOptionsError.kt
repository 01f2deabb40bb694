/*
 * Failure outcomes when loading payment options, as a closed set for exhaustive `when` handling. A
 * voucher rejection keeps the code, any options still returned and error keys. Other cases wrap a
 * throwable, an unhandled status code, or absent options.
 */
package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet

sealed class PaymentOptionsError {
    data class VoucherCodeError(
            val voucherCode: String?,
            val paymentOptions: List<PaymentOptionNet>?,
            val voucherErrorKeys: List<String>?
    ) : PaymentOptionsError()

    data class UnhandledError(
            val throwable: Throwable
    ) : PaymentOptionsError()

    data class UnhandledErrorCode(
            val code: Int
    ) : PaymentOptionsError()

    /**
     * A singleton, so the fixed message constant is shared by every use.
     */
    object MissingPaymentOptionsError: PaymentOptionsError() {
        const val message = "Missing PaymentOptions from ResponsePaymentOptions"
    }
}
