package app.event

import app.menu.model.BasketItem

/**
 * This event is fired when an item is removed from the basket
 */
internal data class ItemRemovedEvent(
    val basketProductIds: List<String>,
    val productId: String,
    val productName: String,
    val isComplex: Boolean,
    val isDeal: Boolean,
    val undoBasketChanges: BasketItem
) : OrderEvent()
