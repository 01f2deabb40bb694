/*
 * Shows miles to one decimal without conversion, so 2.34 becomes "2.3 mi".
 */
package app.format

@Suppress("unused")
class ImperialDistanceFormatter : DistanceFormatter() {

    override fun convertDistance(distance: Double): Double = distance

    override fun unitPattern(distance: Double): String = "%.1f mi"

    companion object
}
