package com.renvalio.checkout.ui.nativepay.model

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.consumer.api.repository.model.Consumer

/**
 * Data models to hold view specific data.
 */
data class NativePayData(
    val consumer: Consumer,
    val basket: Basket,
    val paymentOptions: ResponsePaymentOptions,
    val selectedPaymentOption: PaymentOptionNet,
)
