package com.renvalio.menu.model

import kotlinx.parcelize.Parcelize

/**
 * One basket entry of a complex product, shown under the product's row. variation describes the
 * chosen variation with its modifiers or deal choices; price is the entry's total.
 */
@Parcelize
data class DisplayCategoryBasketItem(
    override val id: String,
    override val name: String,
    override val price: Double,
    override val basketQuantity: Int,
    override val basketProductIds: List<String>,
    val viewType: Int,
    val variation: String,
    override val sortOrder: Int = 0
) : DisplayItem()
