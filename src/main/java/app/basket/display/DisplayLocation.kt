/*
 * Holds a street address, postcode, city and latitude/longitude coordinates for display.
 */
package app.basket.display

data class DisplayLocation(
    val address: String,
    val postcode: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
)
