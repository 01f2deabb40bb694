package com.renvalio.menu.model

import com.renvalio.menu.network.model.ReorderDealGroup
import com.renvalio.menu.network.model.ReorderModifierGroup

/**
 * One previously ordered variation offered for re-adding. price already covers the quantity, and
 * description lists the item name with its chosen modifiers and deal items.
 */
data class DisplayFavouriteItem(
    val id: String,
    val name: String,
    val price: Double,
    val quantity: Int,
    val description: String,
    val isOffline: Boolean,
    val isComplex: Boolean,
    val isSelected: Boolean,
    val dealGroups: List<ReorderDealGroup>,
    val modifierGroups: List<ReorderModifierGroup>
)
