package com.renvalio.menu.ui.event

/**
 * Something the customer did on a menu screen, handed to the menu view model.
 */
abstract class UiEvent
