/*
 * Holds basket product ids to remove and whether they form a deal.
 */
package app.menu.domain

data class RemoveFromBasket(val basketProductIds: List<String>, val isDeal: Boolean)
