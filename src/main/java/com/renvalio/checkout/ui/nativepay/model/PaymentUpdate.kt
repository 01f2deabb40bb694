/*
 * Bundles the refreshed payment options, the chosen option, the applied voucher code and the
 * basket adjustments into one immutable value with data-class equality and copy.
 */
package com.renvalio.checkout.ui.nativepay.model

import com.renvalio.basketapi.network.model.response.Adjustment
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions

data class PaymentUpdate(
    val paymentOptions: ResponsePaymentOptions,
    val selectedPaymentOption: PaymentOptionNet,
    val appliedVoucherCode: String,
    val adjustments: List<Adjustment>
)
