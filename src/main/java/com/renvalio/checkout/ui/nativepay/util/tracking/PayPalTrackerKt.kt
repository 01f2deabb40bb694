/*
 * Holds the shared payment-method and provider names placed in PayPal voucher events.
 */
@file:JvmName("PayPalTrackerKt")

package com.renvalio.checkout.ui.nativepay.util.tracking

const val PAYMENT_TYPE_PAYPAL = "PayPal"
const val PROVIDER_BRAINTREE = "Braintree"
