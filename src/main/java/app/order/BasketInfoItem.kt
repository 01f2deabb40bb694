/*
 * Immutable basket line: a product's prices, meal parts, required and optional accessories, and
 * item and bulk discounts.
 */
package app.order

data class BasketInfoItem(
    val productId: String,
    val name: String,
    val description: String,
    val synonym: String,
    val unitPrice: Double,
    val combinedPrice: Double,
    val parts: List<MealPart>,
    val requiredAccessories: List<MealAccessory>,
    val optionalAccessories: List<MealAccessory>,
    val discounts: List<DiscountItem>,
    val bulkDiscounts: List<BulkDiscountItem>,
)
