package com.renvalio.consumer.api.repository.model

/**
 * Only shouldRefreshToken is required; code, codeType, message, uri and errors may each be null.
 */
data class ConsumerUpdate(
    val shouldRefreshToken: Boolean,
    val code: Int?,
    val codeType: String?,
    val message: String?,
    val uri: String?,
    val errors: List<ConsumerUpdateError>?
)
