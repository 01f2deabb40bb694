package com.renvalio.consumer.api.repository.model

/**
 * A null errors list means the service sent no errors field at all.
 */
data class PaycodeResponse(
    val amount: Float,
    val message: String?,
    val errors: List<PaycodeError>?
)
