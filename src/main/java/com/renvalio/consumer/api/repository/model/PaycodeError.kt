/*
 * Holds a private paycode error code and message, defaulting to zero and empty.
 */
package com.renvalio.consumer.api.repository.model

data class PaycodeError(private val code: Int = 0, private val message: String = "")
