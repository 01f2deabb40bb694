package com.renvalio.menu.ui.event

/**
 * The customer went on from the McDonald's reminder.
 */
object ProceedFromMcDonaldsReminderToPaymentEvent : UiEvent()
