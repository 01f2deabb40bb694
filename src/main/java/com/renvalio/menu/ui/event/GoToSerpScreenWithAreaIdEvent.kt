package com.renvalio.menu.ui.event

/**
 * Back to the results of a postcode search.
 */
data class GoToSerpScreenWithAreaIdEvent(val areaId: String) : NavigationEvent()
