/*
 * Holds one coordinate pair as two Double values, latitude first, then longitude.
 */
package com.renvalio.location.api.model.models.data

data class Location(
    val latitude: Double,
    val longitude: Double
)
