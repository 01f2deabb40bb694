/*
 * Builds the Braintree PayPalRequest for checkout: the amount is formatted through PayPalUtil, the
 * display name comes from string resources, and the shipping address is fixed to the one given.
 * Basket items become PayPal line items.
 */
package com.renvalio.paypal.payment

import android.content.res.Resources
import com.braintreepayments.api.models.PayPalRequest
import com.renvalio.paypal.R

class PaymentRequest(resources: Resources, paymentAmount: Double, address: PayPalAddress, basketItems: List<LineItem>, currencyCode: String, localeCode: String) {

    var innerRequest: PayPalRequest

    init {
        innerRequest = PayPalRequest(PayPalUtil.formatPrice(paymentAmount))
        // Commit action makes checkout complete in PayPal rather than returning for a review step.
        innerRequest.userAction(PayPalRequest.USER_ACTION_COMMIT)
        innerRequest.displayName(resources.getString(R.string.brand_name))
        innerRequest.currencyCode(currencyCode)
        innerRequest.localeCode(localeCode)
        innerRequest.shippingAddressEditable(false)
        innerRequest.shippingAddressOverride(address.toPostalAddress())
        // Items with a zero unit amount are left out of the PayPal request
        val payPalLineItems = basketItems.filter { it.unitAmount != 0.0 }
            .map { it.toPayPalLineItem() }
        innerRequest.lineItems(payPalLineItems)
    }
}
