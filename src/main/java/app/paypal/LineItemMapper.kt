/*
 * Converts a LineItem to a PayPalLineItem, choosing "credit" for a negative amount and sending the
 * absolute value with two decimals, so -2.5 becomes credit "2.50".
 */
package app.paypal

import com.braintreepayments.api.PayPalLineItem
import kotlin.math.abs

internal fun LineItem.toPayPalLineItem(): PayPalLineItem =
    PayPalLineItem(
        if (unitAmount < 0.0) "credit" else "debit",
        name,
        quantity,
        PriceFormatter.format2(abs(unitAmount))
    )
