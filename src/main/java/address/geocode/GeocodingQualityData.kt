/*
 * Pairs an accuracy and a match score, both defaulting to 0, for geocoding-quality events.
 */
package address.geocode

data class GeocodingQualityData(
    val accuracy: Int = 0,
    val matchScore: Int = 0,
)
