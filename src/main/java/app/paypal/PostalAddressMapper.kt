/*
 * Hands each of six PayPalAddress fields, from recipient name to country code, to one method of a
 * new Braintree PostalAddress and returns that object.
 */
package app.paypal

import com.braintreepayments.api.PostalAddress

internal fun toPostalAddress(payPalAddress: PayPalAddress): PostalAddress =
    PostalAddress().also {
        it.p(payPalAddress.recipientName)
        it.v(payPalAddress.streetAddress)
        it.l(payPalAddress.extendedAddress)
        it.o(payPalAddress.locality)
        it.m(payPalAddress.region)
        it.j(payPalAddress.countryCode)
    }
