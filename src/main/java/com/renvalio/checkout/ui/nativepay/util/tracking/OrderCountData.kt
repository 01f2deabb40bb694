/*
 * Stores one order count per restaurant in key-value data, starting at zero, and reports itself
 * complete only once that count is non-zero.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import com.renvalio.utilities.io.KeyValueBaseData

class OrderCountData(restaurantId: Long) :
    KeyValueBaseData() {

    /**
     * Restaurant 42 gives the key "orders_42".
     */
    private val orderCountKey: String = "orders_$restaurantId"

    init {
        setValue(orderCountKey, 0)
    }

    val orderCount: Int
        get() {
            return get(orderCountKey) as Int
        }

    override fun hasAllValues(): Boolean {
        return orderCount != 0
    }

    companion object {
        const val PREFERENCE_NAME = "checkout_data"
    }
}
