/*
 * A navigation request that carries the chosen category to the product screen.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayCategory

data class GoToProductScreenEvent(
    val category: DisplayCategory
) : NavigationEvent()
