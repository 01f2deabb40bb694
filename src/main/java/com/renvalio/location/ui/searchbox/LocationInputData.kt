/*
 * Holds what the location input shows, either free text or a full address made of parts, and
 * formats it into one display line. The constructor is private, so instances come only from the
 * companion factories. The text factories leave isFullLocationAddress false, so formatAddress
 * returns the text unchanged. The address factories set it true, so formatAddress assembles flat
 * or floor, street line, city and postcode, with addressFormatString receiving the number first
 * and the street second.
 */
package com.renvalio.location.ui.searchbox

public data class LocationInputData private constructor(
    val isFullLocationAddress: Boolean,
    val text: String = "",
    val postcode: String = "",
    val city: String = "",
    val street: String = "",
    val streetNumberOrBuilding: String = "",
    val flatOrFloor: String = "",
    val addressFormatString: String = ""
) {

    /**
     * Example with format "%s %s, ", flat "Flat 2", number "10", street "High St", city "Leeds",
     * postcode "LS1 1AA": the street line is "10 High St, ", the combined part is "Flat 2, 10 High
     * St, Leeds", and the result is "Flat 2, 10 High St, Leeds, LS1 1AA".
     */
    public fun formatAddress(postcodeFirst: Boolean = false): String {
        if (!isFullLocationAddress) return text
        // The fallback branches end the street line with ", " so the city can be appended
        // directly; with neither number nor street the line is empty.
        val streetLine = when {
            streetNumberOrBuilding.isNotEmpty() -> if (street.isNotEmpty()) {
                String.format(addressFormatString, streetNumberOrBuilding, street)
            } else {
                "$streetNumberOrBuilding, "
            }
            street.isNotEmpty() -> "$street, "
            else -> ""
        }
        // A non-empty flat or floor is prefixed with its own ", " separator; an empty one leaves
        // the street line as it is.
        val streetCombined = appendPart(flatOrFloor, streetLine) + city
        return joinWithPostcode(postcode, streetCombined, postcodeFirst)
    }

    private fun appendPart(first: String, second: String): String {
        return if (first.isNotEmpty()) "$first, $second" else second
    }

    // Puts the postcode before or after the address, depending on postcodeFirst
    private fun joinWithPostcode(first: String, second: String, postcodeFirst: Boolean): String {
        // With an empty postcode only the address is returned. With an empty address only the
        // postcode is returned, whatever postcodeFirst says. With postcodeFirst the example above
        // becomes "LS1 1AA, Flat 2, 10 High St, Leeds".
        return when {
            first.isNotEmpty() -> when {
                postcodeFirst && second.isNotEmpty() -> "$first, $second"
                second.isNotEmpty() -> "$second, $first"
                else -> first
            }
            else -> second
        }
    }

    public companion object {
        /**
         * Text is empty and the address flag false, so formatAddress returns "".
         */
        public fun empty(): LocationInputData {
            return LocationInputData(
                isFullLocationAddress = false
            )
        }

        public fun create(text: String): LocationInputData {
            return LocationInputData(
                isFullLocationAddress = false,
                text = text
            )
        }

        public fun create(
            postcode: String,
            city: String,
            street: String,
            streetNumberOrBuilding: String,
            addressFormatString: String
        ): LocationInputData {
            return LocationInputData(
                isFullLocationAddress = true,
                postcode = postcode,
                city = city,
                street = street,
                streetNumberOrBuilding = streetNumberOrBuilding,
                addressFormatString = addressFormatString
            )
        }

        public fun create(
            postcode: String,
            city: String,
            street: String,
            streetNumberOrBuilding: String,
            flatOrFloor: String,
            addressFormatString: String
        ): LocationInputData {
            // Same as the five-argument factory, plus a flat or floor that formatAddress places
            // before the street line.
            return LocationInputData(
                isFullLocationAddress = true,
                postcode = postcode,
                city = city,
                street = street,
                streetNumberOrBuilding = streetNumberOrBuilding,
                flatOrFloor = flatOrFloor,
                addressFormatString = addressFormatString
            )
        }
    }
}
