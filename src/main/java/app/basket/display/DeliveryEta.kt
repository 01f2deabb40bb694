package app.basket.display

/**
 * A model to represent a Delivery Eta in the app
 */
sealed class DeliveryEta {
    /**
     * Represents an unknown Delivery Eta
     */
    internal object Unknown : DeliveryEta()

    /**
     * Represents a known Delivery Eta
     *
     * @property lowerBoundMinutes the lower bound Eta
     * @property upperBoundMinutes the upper bound Eta
     */
    internal data class Eta(
        val lowerBoundMinutes: Int,
        val upperBoundMinutes: Int,
    ) : DeliveryEta()
}
