/*
 * Shows values below 1 as whole metres, so 0.25 becomes "250 m". Larger values are shown as
 * kilometres to one decimal.
 */
package app.format

@Suppress("unused")
class MetricDistanceFormatter : DistanceFormatter() {

    override fun convertDistance(distance: Double): Double =
        if (distance < 1) distance * 1000 else distance

    override fun unitPattern(distance: Double): String =
        if (distance < 1) "%.0f m" else "%.1f km"

    companion object
}
