/*
 * Turns address parts into the free-text address and the country filter sent with geocoding
 * requests, choosing a word order for each country. Each when has no else branch, so adding a
 * CountryCode value stops compiling until every mapping covers it.
 */
package com.renvalio.location.api.geo.client

import com.renvalio.configuration.CountryCode
import com.renvalio.location.api.model.SearchAddress

object GeolocationServiceClientFormatUtils {

    /**
     * The placeholders are streetNumberOrBuilding (1), street (2), city (3) and postcode (4). IE
     * leaves out the postcode. For DK, ES, IT and NO, number "12", street "Via Roma", city
     * "Milano" and postcode "20121" give "Via Roma 12 20121 Milano".
     */
    private fun getAddressComponentFormat(code: CountryCode): String = when (code) {
        CountryCode.AU, CountryCode.NZ, CountryCode.UK -> {
            "%1\$s %2\$s %3\$s %4\$s"
        }
        CountryCode.IE -> {
            "%1\$s %2\$s %3\$s"
        }
        CountryCode.DK, CountryCode.ES, CountryCode.IT, CountryCode.NO -> {
            "%2\$s %1\$s %4\$s %3\$s"
        }
    }

    /**
     * The placeholders are line1 (1), city (2) and postcode (3). For a UK address with line1 "1
     * High St", city "London" and postcode "SW1A 1AA", the result is "1 High St London SW1A1AA";
     * DK, ES, IT and NO put the postcode before the city.
     */
    private fun getAddressFieldsFormat(code: CountryCode): String = when (code) {
        CountryCode.AU, CountryCode.IE, CountryCode.NZ, CountryCode.UK -> {
            "%1\$s %2\$s %3\$s"
        }
        CountryCode.DK, CountryCode.ES, CountryCode.IT, CountryCode.NO -> {
            "%1\$s %3\$s %2\$s"
        }
    }

    @JvmStatic
    fun formatAddressComponent(countryCode: CountryCode, address: SearchAddress): String {
        return String.format(getAddressComponentFormat(countryCode), address.streetNumberOrBuilding, address.street, address.city, address.postcode)
    }

    @JvmStatic
    fun formatAddressFields(countryCode: CountryCode, line1: String, city: String, postalCode: String?): String {
        // Spaces are stripped from the postcode. A null postcode becomes empty, which leaves a
        // trailing or doubled space in the formatted string.
        return String.format(getAddressFieldsFormat(countryCode), line1, city, postalCode?.replace(" ", "") ?: "")
    }

    @JvmStatic
    fun getCountryComponentForCountryCode(countryCode: CountryCode): String {
        // Produces the component filter string, for example "country:GB" for UK.
        return "country:${getIsoForCountryCode(countryCode)}"
    }

    @JvmStatic
    fun getIsoForCountryCode(countryCode: CountryCode): String = when (countryCode) {
        CountryCode.AU -> "AU"
        CountryCode.DK -> "DK"
        CountryCode.ES -> "ES"
        CountryCode.IE -> "IE"
        CountryCode.IT -> "IT"
        CountryCode.NO -> "NO"
        CountryCode.NZ -> "NZ"
        // UK is the only code whose ISO string differs from its enum name.
        CountryCode.UK -> "GB"
    }
}
