package com.renvalio.menu.ui.event

import com.renvalio.menu.domain.model.BasketChanges

/**
 * The customer undid a removal: the removed changes go back into the basket.
 */
data class ItemUndoRemoveEvent(val basketChanges: BasketChanges) : UiEvent()
