/*
 * Failures of a contact-details update: an invalid zip code, an unhandled HTTP status code, or any
 * other throwable.
 */
package com.renvalio.checkout.api.model

sealed class UpdateContactDetailsError {
	object InvalidZipCode : UpdateContactDetailsError()
	data class UnhandledHttpError(val code: Int) : UpdateContactDetailsError()
	data class UnhandledError(val error: Throwable) : UpdateContactDetailsError()
}
