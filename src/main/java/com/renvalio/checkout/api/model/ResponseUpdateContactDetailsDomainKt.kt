/*
 * Converts the three network responses for a contact-details update (UK, international and UK
 * Kong) into one ResponseUpdateContactDetailsDomain, so all three endpoints share a single result
 * shape. Any field a response does not supply is filled with an empty string, an empty list or
 * null.
 */
package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.response.uk.ResponseUpdateContactDetailsNet
import com.renvalio.checkout.api.service.model.response.uk.ResponseUpdateContactDetailsNetKong
import com.renvalio.checkout.api.service.model.response.intl.ResponseUpdateContactDetailsNet as ResponseUpdateContactDetailsNetIntl

/**
 * Only isOrderable and the prompts are carried over. A null prompt list becomes empty, and each
 * prompt keeps its message and status code.
 */
fun ResponseUpdateContactDetailsNet.toDomain(): ResponseUpdateContactDetailsDomain = ResponseUpdateContactDetailsDomain(
	name = "",
	emailAddress = "",
	phoneNumber = "",
	postCode = "",
	address = listOf(),
	geoPosition = null,
	polygonName = "",
	isOrderable = this.isOrderable,
	userPrompts = userPrompts?.map { UserPrompt(defaultMessage = it.defaultMessage, statusCode = it.statusCode) }
		?: listOf()
)

/**
 * Only isOrderable is carried over, and the prompts are always empty.
 */
fun ResponseUpdateContactDetailsNetIntl.toDomain(): ResponseUpdateContactDetailsDomain =
	ResponseUpdateContactDetailsDomain(
		name = "",
		emailAddress = "",
		phoneNumber = "",
		postCode = "",
		address = listOf(),
		geoPosition = null,
		polygonName = "",
		isOrderable = this.isOrderable,
		userPrompts = listOf()
	)

/**
 * Copies every contact field, mapping email, postcode and addressLines onto their domain names.
 * The prompts are always empty.
 */
fun ResponseUpdateContactDetailsNetKong.toDomain(): ResponseUpdateContactDetailsDomain =
	ResponseUpdateContactDetailsDomain(
		name = this.name,
		emailAddress = this.email,
		phoneNumber = this.phoneNumber,
		postCode = this.postcode,
		address = this.addressLines,
		geoPosition = this.geoPosition,
		polygonName = this.polygonName,
		isOrderable = this.isOrderable,
		userPrompts = listOf()

	)
