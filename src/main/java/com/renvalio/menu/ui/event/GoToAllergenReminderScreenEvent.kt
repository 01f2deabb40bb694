package com.renvalio.menu.ui.event

/**
 * Shows the allergen reminder before payment.
 */
object GoToAllergenReminderScreenEvent : NavigationEvent()
