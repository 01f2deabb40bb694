/*
 * Bundles a loading flag, item count, three monetary amounts and two ordering flags.
 */
package app.menu.model

data class DomainBasketTray(
    val isLoading: Boolean,
    val numberOfItems: Int,
    val totalAmount: Double,
    val subtotalAmount: Double,
    val outstandingAmount: Double,
    val requiresMealItem: Boolean,
    val isGroupOrderInitiator: Boolean
)
