/*
 * Holds one basket entry: its id, quantity, product ids, optional modifier groups and deal groups.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.DealGroup
import com.renvalio.basketapi.network.model.response.ModifierGroup

internal data class BasketItem(
    val id: String,
    val quantity: Int,
    val basketProductIds: List<String>,
    val modifierGroups: List<ModifierGroup>?,
    val dealGroups: List<DealGroup>,
)
