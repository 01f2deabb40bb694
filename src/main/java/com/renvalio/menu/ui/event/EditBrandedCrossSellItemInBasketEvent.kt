/*
 * Carries what editing a cross-sell basket item needs: ids, a complexity flag, a variation type
 * that may be null, the conversation id and a position.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.network.model.CrossSellVariationType

data class EditBrandedCrossSellItemInBasketEvent(
    val restaurantId: String,
    val productId: String,
    val isComplex: Boolean,
    val parentId: String,
    val variationType: CrossSellVariationType?,
    val conversationId: String,
    val position: Int
) : UiEvent()
