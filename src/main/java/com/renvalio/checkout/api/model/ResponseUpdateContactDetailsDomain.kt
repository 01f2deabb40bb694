/*
 * Contact-details update result: name, email, phone, postcode, address lines, position, polygon
 * name, orderable flag and prompts. Every field may be null.
 */
package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.GeoPosition

data class ResponseUpdateContactDetailsDomain(
    val name: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val postCode: String?,
    val address: List<String>?,
    val geoPosition: GeoPosition?,
    val polygonName: String?,
    val isOrderable: Boolean?,
    val userPrompts: List<UserPrompt>?
)
