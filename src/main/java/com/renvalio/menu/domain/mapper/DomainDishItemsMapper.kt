/*
 * Maps each popular variation id, in order, to a DomainDishItem of type POPULAR with
 * displayWhenOffline set to false.
 */
package com.renvalio.menu.domain.mapper

import com.renvalio.menu.domain.model.DishType
import com.renvalio.menu.domain.model.DomainDishItem
import com.renvalio.menu.network.model.PopularVariations

fun PopularVariations.toDomainDishItems(): List<DomainDishItem> =
    variationIds.map { id -> DomainDishItem(variationId = id, type = DishType.POPULAR, displayWhenOffline = false) }
