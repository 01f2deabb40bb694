package app.event

/**
 * This event will trigger an edit of the matched item
 */
internal data class EditItemInBasketEvent(
    val restaurantId: String,
    val productId: String,
    val basketProductIds: List<String>,
    val categoryId: String
) : OrderEvent()
