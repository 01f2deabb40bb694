package app.event

import app.menu.model.BasketItem
import com.renvalio.menu.analytics.BasketActionOriginTracking

/**
 * This event is fired when an item is added to the basket
 */
internal data class ItemAddedEvent(
    val basketChanges: BasketItem,
    val basketProductIdsToRemove: List<String>,
    val basketActionOriginTracking: BasketActionOriginTracking,
) : OrderEvent()
