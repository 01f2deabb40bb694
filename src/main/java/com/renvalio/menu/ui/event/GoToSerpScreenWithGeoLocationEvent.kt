package com.renvalio.menu.ui.event

/**
 * Back to the results of a place search, by its coordinates.
 */
data class GoToSerpScreenWithGeoLocationEvent(
    val areaId: String,
    val latitude: Double,
    val longitude: Double
) : NavigationEvent()
