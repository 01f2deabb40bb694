package com.renvalio.menu.ui.event

/**
 * The picked variation cannot be ordered at the moment.
 */
object VariationIsOfflineEvent : SnackBarEvents()
