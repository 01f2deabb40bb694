package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.GeoPosition

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class ResponseUpdateContactDetailsDomain(
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val postcode: String?,
    val addressLines: List<String>?,
    val geoPosition: GeoPosition?,
    val polygonName: String?,
    val isOrderable: Boolean?,
    val prompts: List<UserPrompt>?
)
