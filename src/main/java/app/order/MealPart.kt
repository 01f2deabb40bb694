/*
 * Meal part with required and optional accessory lists; data-class equality compares both lists
 * element by element.
 */
package app.order

data class MealPart(
    val mealPartId: String,
    val groupId: String,
    val name: String,
    val synonym: String,
    val requiredAccessories: List<MealAccessory>,
    val optionalAccessories:List<MealAccessory>
)
