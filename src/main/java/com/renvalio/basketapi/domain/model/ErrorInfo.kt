/*
 * Carries an HTTP code and parsed error body, plus their error types as log text.
 */
package com.renvalio.basketapi.domain.model

import com.renvalio.basketapi.network.model.error.Error

data class ErrorInfo(
    val httpCode: Int?,
    val error: Error?,
    val logError: String,
    val logInnerError: String
)
