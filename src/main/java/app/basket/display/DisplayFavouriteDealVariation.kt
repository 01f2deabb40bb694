/*
 * Holds one favourite deal variation for display: its name, calories and servings, modifiers and
 * optional initial product information.
 */
package app.basket.display

import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation

data class DisplayFavouriteDealVariation(
    val name: String,
    val caloriesAndServings: DisplayCaloriesAndServings,
    val modifiers: List<DisplayFavouriteModifier>,
    val initialProductInformation: InitialProductInformation?,
)
