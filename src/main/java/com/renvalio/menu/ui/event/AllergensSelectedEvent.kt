/*
 * Carries a phone number and an allergen URL when allergens are selected.
 */
package com.renvalio.menu.ui.event

data class AllergensSelectedEvent(val phoneNumber: String, val allergenUrl: String) : UiEvent()
