/*
 * Holds a chosen location's optional address parts and coordinates, which default to 0.0 when not
 * supplied.
 */
package com.renvalio.location.ui.searchbox

data class SerpNavigationResult(
    val postcode: String? = null,
    val city: String? = null,
    val area: String? = null,
    val street: String? = null,
    val streetNumberOrBuilding: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val inputExtra: String? = null
)
