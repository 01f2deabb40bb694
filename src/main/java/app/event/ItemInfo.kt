package app.event

/**
 * Holds the id, name, price and quantity of an item.
 */
internal data class ItemInfo(
    val id: String,
    val name: String,
    val price: Double,
    val quantity: Int,
)
