package app.event

import com.renvalio.menu.model.DisplayItem

/**
 * This event will trigger an edit of the matched item (called from the landing page)
 */
internal data class EditItemInLandingPageEvent(
    val item: DisplayItem,
    val restaurantId: String
) : OrderEvent()
