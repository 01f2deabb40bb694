/*
 * Holds a structured address: id, line1, city and postalCode are required, while company, line2 to
 * line5 and location default to null when omitted.
 */
package com.renvalio.location.api.model.models.data

data class ValidatedAddress(
    val id: String,
    val company: String? = null,
    val line1: String,
    val line2: String? = null,
    val line3: String? = null,
    val line4: String? = null,
    val line5: String? = null,
    val city: String,
    val postalCode: String,
    val location: Location? = null
)
