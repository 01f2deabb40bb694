package com.renvalio.menu.ui.event

/**
 * The group already holds as many choices as it allows.
 */
object MaxQuantityGroupReachedEvent : SnackBarEvents()
