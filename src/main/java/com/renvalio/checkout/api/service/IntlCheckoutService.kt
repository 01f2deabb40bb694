/*
 * Declares the Retrofit call that posts contact details for an international basket. Retrofit
 * fills basketId into the path and serialises the body. The suspend call returns the parsed
 * international response, or throws when the request fails.
 */
package com.renvalio.checkout.api.service

import com.renvalio.checkout.api.service.model.request.ContactDetailsIntlNet
import com.renvalio.checkout.api.service.model.response.intl.ResponseUpdateContactDetailsNet

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface IntlCheckoutService {

	/**
	 * POST /consumer/me/basket/{basketId}/address
	 */
	@Headers("Requires-Bearer-Auth: true")
	@POST("/consumer/me/basket/{basketId}/address")
	suspend fun updateContactDetails(
		@Path("basketId") basketId: String,
		@Body contactDetailsNet: ContactDetailsIntlNet
	): ResponseUpdateContactDetailsNet
}
