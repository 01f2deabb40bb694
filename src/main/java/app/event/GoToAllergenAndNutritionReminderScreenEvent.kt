/*
 * NavigationEvent carrying restaurant type, phone number and allergen URL; data-class equality
 * compares all three.
 */
package app.event

import app.basket.display.ChainRestaurant

public data class GoToAllergenAndNutritionReminderScreenEvent(
    public val type: ChainRestaurant,
    public val restaurantPhoneNumber: String,
    public val allergenUrl: String,
) : NavigationEvent()
