package app.menu.display

/**
 * This method strips off trailing zeros.
 *
 * Any number after a decimal place is returned, but if there are only zeros after the decimal
 * place, then both the decimal place and zeros are stripped off.
 *
 * e.g. 10 will return as 10
 * e.g. 10.0 will return as 10
 * e.g. 10.00 will return as 10
 * e.g. 10.01 will return as 10.01
 * e.g. 10.010 will return as 10.01
 * e.g. 10.610 will return as 10.61
 *
 */
fun stripTrailingZeros(percent: String): String {
    // Only strings with a dot are touched, so "100" keeps its zeros.
    if (percent.indexOf(".") >= 0) {
        val firstStrip = "0*$".toRegex().replace(percent, "")
        // "10.00" becomes "10." and then "10".
        return "\\.$".toRegex().replace(firstStrip, "")
    }
    return percent
}
