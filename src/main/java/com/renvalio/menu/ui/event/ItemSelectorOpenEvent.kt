package com.renvalio.menu.ui.event

import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.model.DisplayItemSelectorVariation

/**
 * The item selector opened for a product, for tracking.
 */
data class ItemSelectorOpenEvent(
    val productId: String,
    val productName: String,
    val variations: List<DisplayItemSelectorVariation>,
    val price: Double,
    val startQuantity: Int,
    val isComplex: Boolean,
    val isDeal: Boolean,
    val isEditing: Boolean,
    val hasDishImage: Boolean,
    val basketActionOriginTracking: BasketActionOriginTracking
) : UiEvent()
