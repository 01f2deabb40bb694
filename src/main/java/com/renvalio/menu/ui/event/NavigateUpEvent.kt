package com.renvalio.menu.ui.event

/**
 * The toolbar's up button: back to the results the menu was opened from.
 */
object NavigateUpEvent : UiEvent()
