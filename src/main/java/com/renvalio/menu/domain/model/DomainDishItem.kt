/*
 * Immutable value that holds a variation id, a DishType and an offline display flag.
 */
package com.renvalio.menu.domain.model

data class DomainDishItem(
    val variationId: String,
    val type: DishType,
    val displayWhenOffline: Boolean
)
