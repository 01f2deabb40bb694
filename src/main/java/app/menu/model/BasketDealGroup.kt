/*
 * One group within a deal, identified by id and holding its basket products.
 */
package app.menu.model

data class BasketDealGroup(
    val id: String,
    val products: List<BasketProduct>,
)
