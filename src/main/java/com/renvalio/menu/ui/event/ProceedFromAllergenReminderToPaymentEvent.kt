package com.renvalio.menu.ui.event

/**
 * The customer went on from the allergen reminder.
 */
object ProceedFromAllergenReminderToPaymentEvent : UiEvent()
