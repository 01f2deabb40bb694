/*
 * Holds a latitude and longitude pair, with value equality on both.
 */
package app.order

data class Geoposition(
    val latitude: Double,
    val longitude: Double,
)
