package com.renvalio.menu.ui.event

/**
 * An action a snack bar offers to undo.
 */
abstract class SnackBarEvents
