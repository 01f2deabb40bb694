/*
 * Describes one basket line, which can nest further BasketSummaryItem entries in its own items
 * list.
 */
package app.order

data class BasketSummaryItem(
	val id: String,
	val name: String,
	val synonym: String,
	val quantity: Int,
	val price: Double,
	val unitPrice: Double,
	val accessories: List<MealAccessory>,
	val items: List<BasketSummaryItem>
) {
	/**
	 * An empty synonym yields the name alone; otherwise it gives "name, synonym".
	 */
	val displayName: String
		get() = if (synonym.isEmpty()) name else "$name, $synonym"
}
