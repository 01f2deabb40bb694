package app.menu.model

/**
 * Domain representation of a basket item price.
 */
sealed class ItemPrice {
    data class Item(
        val value: Double,
        val isVariableAfterDiscount: Boolean,
    ) : ItemPrice()

    /**
     * Unlike Item, a variation price has no variable-after-discount flag.
     */
    data class Variation(
        val value: Double,
    ) : ItemPrice()
}
