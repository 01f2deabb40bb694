/*
 * Formats kilometres to one decimal place in the device locale, so 2.46 with full unit names gives
 * "2.5 kilometres".
 */
package com.renvalio.utilities.formatting

import java.util.Locale

class DistanceInKmFormatter : DistanceFormatter {
    override fun format(distanceInKm: Double, fullUnitName: Boolean): String =
        String.format(Locale.getDefault(), if (fullUnitName) "%.1f kilometres" else "%.1f km", distanceInKm)
}
