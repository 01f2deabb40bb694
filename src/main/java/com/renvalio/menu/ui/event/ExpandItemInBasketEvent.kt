/*
 * UiEvent holding a single basket product id, compared by value.
 */
package com.renvalio.menu.ui.event

data class ExpandItemInBasketEvent(
    val basketProductId: String
) : UiEvent()
