package app.event

import app.menu.model.VariationType

/**
 * This event will trigger an edit of the matched cross sell item
 */
internal data class EditCrossSellItemInBasketEvent(
    val restaurantId: String,
    val productId: String,
    val parentId: String,
    val variationType: VariationType?,
    val conversationId: String,
) : OrderEvent()
