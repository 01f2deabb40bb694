package com.renvalio.menu.ui.event

/**
 * The customer confirmed their age in the age verification prompt.
 */
object ProceedFromAgeVerificationPromptToPaymentEvent : UiEvent()
