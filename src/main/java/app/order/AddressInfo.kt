/*
 * Immutable postal address with optional street lines and coordinates; cityName and postalCodeText
 * simply return city and postalCode.
 */
package app.order

data class AddressInfo(
    val addressLines: List<String>?,
    val city: String,
    val region: String,
    val locality: String,
    val postalCode: String,
    val countryCode: String,
    val location: Geoposition?,
) {
    val cityName: String
        get() = city

    val postalCodeText: String
        get() = postalCode
}
