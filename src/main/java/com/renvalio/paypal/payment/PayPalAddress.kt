/*
 * Holds a shipping address and copies it field by field onto a Braintree PostalAddress through its
 * chained setters.
 */
package com.renvalio.paypal.payment

import com.braintreepayments.api.models.PostalAddress

data class PayPalAddress(
    val recipientName: String,
    val address: String,
    val city: String,
    val postcode: String,
    val countryCodeAlpha2: String,
    val phoneNumber: String
)

/**
 * address maps to streetAddress and city to locality; no field is checked or trimmed here.
 */
fun PayPalAddress.toPostalAddress() = PostalAddress()
    .recipientName(recipientName)
    .streetAddress(address)
    .locality(city)
    .postalCode(postcode)
    .phoneNumber(phoneNumber)
    .countryCodeAlpha2(countryCodeAlpha2)
