package com.renvalio.basketapi.network.model.error

import com.renvalio.basketapi.network.model.shared.Location

/**
 * What is logged with a failed basket request: the request, the customer's location when one was
 * sent, and the error types of the response.
 */
data class BasketLoggerInfo(
    val message: String,
    val location: Location?,
    val errorType: String,
    val errorTypeInner: String
)
