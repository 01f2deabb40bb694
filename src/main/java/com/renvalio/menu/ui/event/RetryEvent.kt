package com.renvalio.menu.ui.event

/**
 * The customer retried after a menu load error.
 */
object RetryEvent : UiEvent()
