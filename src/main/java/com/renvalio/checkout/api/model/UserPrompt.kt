/*
 * Pairs a prompt's default message with its status code, and either may be null.
 */
package com.renvalio.checkout.api.model

data class UserPrompt(
	val defaultMessage: String?,
	val statusCode: String?
)
