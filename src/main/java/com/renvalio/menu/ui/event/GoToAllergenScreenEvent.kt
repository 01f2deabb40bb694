/*
 * NavigationEvent data class carrying a phone number and an allergen URL as plain strings.
 */
package com.renvalio.menu.ui.event

data class GoToAllergenScreenEvent(
    val phoneNumber: String,
    val allergenUrl: String
): NavigationEvent()
