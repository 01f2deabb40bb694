/*
 * Basket ids to remove, and whether they are deal ids.
 */
package com.renvalio.menu.domain

internal data class RemoveFromBasket(
    val basketProductIds: List<String>,
    val isDeal: Boolean,
)
