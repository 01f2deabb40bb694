/*
 * BasketActionEvent carrying BasketChanges plus the item's id, name and complex and deal flags.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.domain.model.BasketChanges

data class UpdateBasketEvent(
    val basketChanges: BasketChanges,
    val id: String,
    val name: String,
    val isComplex: Boolean,
    val isDeal: Boolean
) : BasketActionEvent()
