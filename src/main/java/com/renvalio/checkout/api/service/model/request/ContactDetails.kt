package com.renvalio.checkout.api.service.model.request

import com.renvalio.checkout.api.service.model.GeoPosition

/**
 * Contact details as the checkout screen collects them; each service client maps them to its own
 * request body.
 */
data class ContactDetails(
    val name: String,
    val email: String,
    val phoneNumber: String,
    val addressId: Int,
    val addressName: String,
    val line1: String,
    val line2: String,
    val line3: String,
    val line4: String,
    val city: String,
    val zipCode: String,
    val location: GeoPosition?,
    val serviceType: ServiceType?
)
