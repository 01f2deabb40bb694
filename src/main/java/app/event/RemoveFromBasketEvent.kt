package app.event

import app.menu.model.BasketItem

/**
 * Event signalling that an item should be deleted
 */
internal data class RemoveFromBasketEvent (
    val basketProductIds: List<String>,
    val id: String,
    val name: String,
    val isComplex: Boolean,
    val isDeal: Boolean,
    val undoBasketChanges: BasketItem,
) : BasketChangeEvent()
