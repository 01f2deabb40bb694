package com.renvalio.menu.ui.event

/**
 * The choice is already taken as many times as it allows.
 */
object MaxQuantityItemReachedEvent : SnackBarEvents()
