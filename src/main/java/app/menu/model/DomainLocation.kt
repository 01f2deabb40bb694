/*
 * Holds a restaurant's address, postcode, city and latitude/longitude coordinates.
 */
package app.menu.model

data class DomainLocation(
    val address: String,
    val postcode: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
)
