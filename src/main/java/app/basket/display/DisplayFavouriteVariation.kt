/*
 * Display data for a favourite item's variation: its name, its calories and servings, and nullable
 * initial product information.
 */
package app.basket.display

import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation

data class DisplayFavouriteVariation(
    val name: String,
    val caloriesAndServings: DisplayCaloriesAndServings,
    val initialProductInformation: InitialProductInformation?
)
