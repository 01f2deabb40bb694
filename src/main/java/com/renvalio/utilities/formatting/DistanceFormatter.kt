package com.renvalio.utilities.formatting

/**
 * Formats a restaurant's distance, given in kilometres, in the units of the country.
 */
interface DistanceFormatter {
    /**
     * [fullUnitName] spells the unit out ("1.2 miles") instead of abbreviating it ("1.2 mi").
     */
    fun format(distanceInKm: Double, fullUnitName: Boolean): String
}
