/*
 * Carries the checkout type with an optional order ID, Braintree client token and Google Pay
 * payment data.
 */
package com.renvalio.checkout.ui.nativecheckout.model

import com.google.android.gms.wallet.PaymentData

data class CheckoutData(val checkoutType: CheckoutType,
                        val orderId: String? = null,
                        val braintreeClientToken: String? = null,
                        val paymentData: PaymentData? = null)
