/*
 * Carries the basket changes and the product ids to remove, as a basket action event.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.domain.model.BasketChanges

data class AddToBasketEvent(
    val basketChanges: BasketChanges,
    val basketProductIdsToRemove: List<String>
) : BasketActionEvent()
