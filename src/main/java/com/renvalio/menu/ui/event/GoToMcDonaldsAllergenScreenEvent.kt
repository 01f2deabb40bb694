/*
 * A navigation request that carries the allergen page address as a plain string.
 */
package com.renvalio.menu.ui.event

data class GoToMcDonaldsAllergenScreenEvent(
    val allergenUrl: String,
) : NavigationEvent()
