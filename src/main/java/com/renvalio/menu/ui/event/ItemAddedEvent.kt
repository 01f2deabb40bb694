package com.renvalio.menu.ui.event

import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.domain.model.BasketChanges

/**
 * The item selector added an item; an edit also names the basket entries it replaces.
 */
data class ItemAddedEvent(
    val basketChanges: BasketChanges,
    val basketProductIdsToRemove: List<String>,
    val basketActionOriginTracking: BasketActionOriginTracking
) : UiEvent()
