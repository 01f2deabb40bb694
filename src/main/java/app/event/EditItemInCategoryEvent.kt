package app.event

import com.renvalio.menu.model.DisplayItem

/**
 * This event will trigger an edit of the matched item
 */
internal data class EditItemInCategoryEvent(
    val item: DisplayItem,
    val restaurantId: String,
    val hasBogofOffer: Boolean,
    val hasBogohpOffer: Boolean
) : OrderEvent()
