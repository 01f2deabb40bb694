/*
 * NavigationEvent pairing a ChainRestaurant with an allergen URL, compared by both values.
 */
package app.event

import app.basket.display.ChainRestaurant

public data class GoToAllergenAndNutritionScreenEvent(public val type: ChainRestaurant, public val allergenUrl: String) : NavigationEvent()
