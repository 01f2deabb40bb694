package com.renvalio.utilities.validation

import java.util.regex.Pattern

/**
 * A validator if a string is a partial uk postcode.
 */
object UkPostcodeValidator {

    /**
     * @return true if the string passed is a valid uk postcode
     * @return true if the string passed is a partial uk postcode
     * @return false otherwise
     */
    fun isPartialPostCodeValid(partialPostcode: String?): Boolean {
        if (partialPostcode.isNullOrBlank()) return false

        val regex="((GIR 0AA)|((([A-Za-z][0-9][0-9]?)|(([A-Za-z][A-Za-z][0-9][0-9]?)|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Za-z][0-9][A-Za-z]))))[ ]?[0-9][A-Za-z]{2}))"
        val postcodeMatcher = Pattern.compile(regex).matcher(partialPostcode)
        // hitEnd is true when the input ran out while a match was still possible, so prefixes like
        // "SW1" count as partial.
        return postcodeMatcher.matches() || postcodeMatcher.hitEnd()
    }
}
