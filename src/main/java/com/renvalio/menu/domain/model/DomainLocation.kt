/*
 * A street address, postcode and city, with latitude and longitude coordinates.
 */
package com.renvalio.menu.domain.model

data class DomainLocation(
    val address: String,
    val postcode: String,
    val city: String,
    val latitude: Double,
    val longitude: Double
)
