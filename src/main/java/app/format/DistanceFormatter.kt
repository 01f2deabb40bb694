package app.format

/**
 * Template method pattern — defines the distance formatting skeleton
 * (convert → select pattern → format), deferring unit conversion and pattern
 * selection to metric or imperial subclasses.
 */
abstract class DistanceFormatter {

    protected abstract fun convertDistance(distance: Double): Double

    protected abstract fun unitPattern(distance: Double): String

    fun formatDistance(distance: Double): String {
        val value = convertDistance(distance)
        // The pattern is chosen from the unconverted input, so unit thresholds compare input
        // units.
        val pattern = unitPattern(distance)
        // String.format uses the default locale, so the decimal separator can vary.
        return pattern.format(value)
    }
}
