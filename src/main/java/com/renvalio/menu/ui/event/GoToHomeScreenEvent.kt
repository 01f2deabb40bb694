package com.renvalio.menu.ui.event

/**
 * Back to home, when the menu was not opened from a search it can return to.
 */
object GoToHomeScreenEvent : NavigationEvent()
