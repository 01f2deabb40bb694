/*
 * Builds a PayPalCheckoutRequest at construction time from the amount, address, basket, currency,
 * locale and optional merchant id. PayPalGateway.submitRequest reads the request field.
 */
package app.paypal

import android.content.res.Resources
import app.paypal.resources.R
import com.braintreepayments.api.PayPalCheckoutRequest

class PayPalRequestBuilder internal constructor(
    resources: Resources,
    paymentAmount: Double,
    address: PayPalAddress,
    basketItems: List<LineItem>,
    currencyCode: String,
    localeCode: String,
    merchantId: String
) {
    val request: PayPalCheckoutRequest = PayPalCheckoutRequest(
        PriceFormatter.format2(paymentAmount)
    ).apply {

        B("commit")

        l(
            resources.getString(R.string.paypal_brand_name_je)
        )

        z(currencyCode)
        o(localeCode)
        s(false)
        t(toPostalAddress(address))
        // Items whose unitAmount is exactly 0.0 are dropped, and negative ones become credit
        // lines.
        m(
            basketItems
                .filter { it.unitAmount != 0.0 }
                .map {
                    it.toPayPalLineItem()
                }
        )

        // p is called only when the merchant id is not blank.
        if (!merchantId.isBlank()) {
            p(merchantId)
        }
    }
}
