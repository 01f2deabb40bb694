package com.renvalio.menu.ui.event

import com.renvalio.menu.domain.model.BasketChanges

/**
 * The basket line open in the item selector is to be removed; undoBasketChanges puts it back.
 */
data class RemoveFromBasketEvent(
    val basketProductIds: List<String>,
    val id: String,
    val name: String,
    val isComplex: Boolean,
    val isDeal: Boolean,
    val undoBasketChanges: BasketChanges
) : BasketActionEvent()
