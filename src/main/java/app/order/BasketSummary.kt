/*
 * Holds a basket summary as two lists of items: items and unavailableItems.
 */
package app.order

data class BasketSummary(
	val items: List<BasketSummaryItem>,
	val unavailableItems: List<BasketSummaryItem>
)
