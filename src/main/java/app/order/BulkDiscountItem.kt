/*
 * Holds a named discount amount tied to a product type id.
 */
package app.order

data
class BulkDiscountItem(
	val name: String,
	val amount: Double,
	val productTypeId: String
) {
}
