/*
 * Cuts a postcode down to its outcode or district using two caller-supplied regexes. Each
 * extractor needs the whole string to match, then returns the last non-empty capture group. With
 * no match, or no non-empty group, the input comes back unchanged.
 */
package com.renvalio.utilities

import java.util.regex.Matcher
import java.util.regex.Pattern

class PostcodeConverter(
    outcodeRegex: String,
    districtRegex: String
) {

    private val outcodePattern: Pattern = Pattern.compile(outcodeRegex)
    private val districtPattern: Pattern = Pattern.compile(districtRegex)

    // Returns the last captured group that is non-empty, or [default] if there is none.
    private fun Matcher.lastNonEmptyGroup(default: String): String {
        var i = groupCount()
        // Counting down from the highest group means the last non-empty group wins when several
        // groups captured text.
        while (i >= 1) {
            if (!group(i).isNullOrEmpty()) {
                return group(i)
            }
            i--
        }
        return default
    }

    fun extractOutCode(postCode: String): String =
        outcodePattern.matcher(postCode).run {
            if (matches()) lastNonEmptyGroup(postCode) else postCode
        }

    fun extractDistrict(postCode: String): String =
        districtPattern.matcher(postCode).run {
            if (matches()) lastNonEmptyGroup(postCode) else postCode
        }
}
