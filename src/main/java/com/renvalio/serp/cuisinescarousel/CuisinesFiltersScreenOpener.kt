package com.renvalio.serp.cuisinescarousel

/**
 * Opens the full cuisine filters screen from the carousel's see-more tile.
 */
interface CuisinesFiltersScreenOpener {
    fun openCuisinesFiltersScreen()
}
