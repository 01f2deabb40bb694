/*
 * Holds the basket tray state: loading flag, item count, total and outstanding amount.
 */
package com.renvalio.menu.model

data class DisplayBasketTray(
    val isLoading: Boolean,
    val numberOfItems: Int,
    val totalAmount: Double,
    val outstandingAmount: Double
)
