package com.renvalio.menu.model

import app.menu.model.BasketDealGroup
import app.menu.model.BasketModifierGroup
import com.renvalio.menu.ui.adapter.BasketAdapterDataType

/**
 * One product or deal row of the basket. basketProductIds holds one id per unit in the basket;
 * details stay collapsed until the row is expanded.
 */
data class DisplayBasketItem(
    val productId: String,
    val basketProductIds: List<String>,
    val categoryId: String,
    val name: String,
    val details: List<DisplayBasketItemDetail>,
    val isDeal: Boolean,
    val totalPrice: Double,
    val quantity: Int,
    val isComplex: Boolean,
    val isFreeItem: Boolean,
    val modifierGroups: List<BasketModifierGroup>,
    val dealGroups: List<BasketDealGroup>,
    val detailsExpanded: Boolean = false
) : BasketAdapterDataType
