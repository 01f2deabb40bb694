package com.renvalio.menu.ui.event

/**
 * A screen or dialog the menu view model asks the screens to open.
 */
abstract class NavigationEvent
