/*
 * Data types describing where the reorder flow goes next.
 */
package com.renvalio.reorder.model

import com.renvalio.dispatcher.Dispatcher

sealed class ReorderNavigation {
    /**
     * Holds what is needed to continue to a restaurant's basket.
     */
    data class Forward(
        val restaurantSeoName: String,
        val areaId: String,
        val basketId: String,
        val locationParams: Dispatcher.Reorder.LocationParams?
    )

    sealed class Backward {
        /**
         * UnknownParams carries no order data; KnownParams carries both the numeric order number
         * and the string order id.
         */
        object UnknownParams : Backward()
        data class KnownParams(val orderNumber: Long, val orderId: String) : Backward()
    }
}
