/*
 * Pairs a product id with a category id as a value-compared key, visible only inside this file.
 */
package menu.display

private data class CategoryOfferKey(private val productId: String, private val categoryId: String)
