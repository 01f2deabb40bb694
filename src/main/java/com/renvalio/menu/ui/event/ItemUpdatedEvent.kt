package com.renvalio.menu.ui.event

import com.renvalio.menu.domain.model.BasketChanges

/**
 * The item selector changed an item already in the basket.
 */
data class ItemUpdatedEvent(
    val basketChanges: BasketChanges,
    val productId: String,
    val productName: String,
    val isComplex: Boolean,
    val isDeal: Boolean
) : UiEvent()
