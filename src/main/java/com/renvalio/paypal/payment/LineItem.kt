/*
 * Converts a cart line into a Braintree PayPal line item, where the sign of the amount picks
 * credit or debit.
 */
package com.renvalio.paypal.payment

import com.braintreepayments.api.models.PayPalLineItem
import kotlin.math.abs

data class LineItem(
    val name: String,
    val quantity: String,
    val unitAmount: Double
)

/**
 * Example: unitAmount -5.0 gives kind "credit" with the price formatted from 5.0; zero counts as
 * debit.
 */
fun LineItem.toPayPalLineItem(): PayPalLineItem {
    return PayPalLineItem(
        if (unitAmount < 0) "credit" else "debit",
        name,
        quantity,
        PayPalUtil.formatPrice(abs(unitAmount))
    )
}
