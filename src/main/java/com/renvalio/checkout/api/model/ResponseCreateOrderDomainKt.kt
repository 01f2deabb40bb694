/*
 * Maps three network create-order responses onto one domain shape, so callers see a single result
 * type. The plain response converts its state value by name. The Kong success response always maps
 * to Successful. The Kong error response turns its error code into an ErrorState and then into a
 * SuccessState.
 */
@file:JvmName("ResponseCreateOrderDomainKt")

package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNet
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNetErrorKong
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNetKong

fun ResponseCreateOrderNet.toDomain(): ResponseCreateOrderDomain {
    return ResponseCreateOrderDomain(
        orderId = orderId,
        successState = SuccessState.valueOf(successState)
    )
}

/**
 * Only the order id is read from this response; the state is fixed.
 */
fun ResponseCreateOrderNetKong.toDomain(): ResponseCreateOrderDomain {
    return ResponseCreateOrderDomain(
        orderId = orderId,
        successState = SuccessState.Successful
    )
}

/**
 * The order id is always null here, since this path builds the result from an error code alone.
 */
fun ResponseCreateOrderNetErrorKong.toDomain(): ResponseCreateOrderDomain {
    val errorState = ErrorState.fromValue(errorCode)
    val successState = errorState.toSuccessState()

    return ResponseCreateOrderDomain(
        orderId = null,
        successState = successState
    )
}
