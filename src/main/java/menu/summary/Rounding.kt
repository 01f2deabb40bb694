package menu.summary

import kotlin.math.round

/**
 * Rounds to the given number of decimal digits, with ties rounded to the even neighbour.
 */
fun Double.roundToDecimals(decimals: Int): Double {
    // The multiplier is 10^decimals, e.g. 2 gives 100. Zero or negative decimals leave 1.0, which
    // rounds to a whole number.
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // For example, 3.14159 with 2 gives round(314.159) = 314, then 3.14.
    return round(this * multiplier) / multiplier
}
