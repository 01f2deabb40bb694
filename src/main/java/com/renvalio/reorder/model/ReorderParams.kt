/*
 * Turns raw, nullable launch values into either a fully typed Valid set or a single Invalid
 * object. The inputs come as strings, so the numeric ones must parse as Long. Callers can branch
 * on the sealed type instead of checking each field.
 */
package com.renvalio.reorder.model

import com.renvalio.dispatcher.Dispatcher

sealed class ReorderParams {

    data class Valid(
        val restaurantId: Long,
        val orderNumber: Long,
        val orderId: String,
        val restaurantSeoName: String,
        val locationParams: Dispatcher.Reorder.LocationParams?
    ) : ReorderParams()

    object Invalid : ReorderParams()

    companion object {
        fun mapParam(
            restaurantId: String?,
            orderNumber: String?,
            orderId: String?,
            restaurantSeoName: String?,
            locationParams: Dispatcher.Reorder.LocationParams?
        ): ReorderParams {
            // "123" becomes 123, while "abc", "" or null become null, which sends the result to
            // Invalid.
            val id = restaurantId?.toLongOrNull()
            val number = orderNumber?.toLongOrNull()
            // Location params are not checked, so a null value still yields Valid.
            return if (
                id != null &&
                number != null &&
                orderId.isNullOrEmpty().not() &&
                restaurantSeoName.isNullOrEmpty().not()
            )
                // The !! assertions cannot throw, because the condition above already rejected
                // null and empty strings.
                Valid(
                    restaurantId = id,
                    orderNumber = number,
                    orderId = orderId!!,
                    restaurantSeoName = restaurantSeoName!!,
                    locationParams = locationParams
                )
            else
                Invalid
        }
    }
}
