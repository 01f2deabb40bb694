/*
 * Immutable UiEvent holding restaurant, product, parent and conversation ids plus an isComplex
 * flag; variationType alone may be null.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.network.model.CrossSellVariationType

data class EditCrossSellItemInBasketEvent(
    val restaurantId: String,
    val productId: String,
    val isComplex: Boolean,
    val parentId: String,
    val variationType: CrossSellVariationType?,
    val conversationId: String) : UiEvent()
