/*
 * Holds one modifier of a favourite item for display: its name, its calories and servings, and
 * nullable product information.
 */
package app.basket.display

import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation

data class DisplayFavouriteModifier(
    val name: String,
    val caloriesAndServings: DisplayCaloriesAndServings,
    val initialProductInformation: InitialProductInformation?
)
