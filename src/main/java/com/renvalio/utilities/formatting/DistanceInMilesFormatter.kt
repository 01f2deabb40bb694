/*
 * Converts kilometres to miles and formats the result to one decimal place in the device locale:
 * 5.0 km is 3.107 miles, which shows as "3.1 mi".
 */
package com.renvalio.utilities.formatting

import java.util.Locale

class DistanceInMilesFormatter : DistanceFormatter {
    override fun format(distanceInKm: Double, fullUnitName: Boolean): String =
        String.format(
            Locale.getDefault(),
            if (fullUnitName) "%.1f miles" else "%.1f mi",
            distanceInKm / KILOMETRES_PER_MILE
        )

    private companion object {
        const val KILOMETRES_PER_MILE = 1.609344
    }
}
