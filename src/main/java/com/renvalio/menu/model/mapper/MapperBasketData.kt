/*
 * Groups a basket entry's id, quantity, variation, product ids, modifier groups and deal groups
 * into one value, which is visible only inside this file.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.DealGroup
import com.renvalio.basketapi.network.model.response.ModifierGroup

private data class MapperBasketData(
    val id: String,
    val quantity: Int,
    val variation: String,
    val basketProductIds: List<String>,
    val modifiersGroups: List<ModifierGroup>,
    val dealGroups: List<DealGroup>
)
