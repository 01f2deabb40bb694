/*
 * Create-order result: an order id that may be absent, plus a reassignable state.
 */
package com.renvalio.checkout.api.model

data class ResponseCreateOrderDomain(
    val orderId: String?,
    var successState: SuccessState
)
