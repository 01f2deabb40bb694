/*
 * Names the three checkout routes: Web, Google and PayPal.
 */
package com.renvalio.checkout.ui.nativecheckout.model

enum class CheckoutType {
    Web,
    Google,
    PayPal
}
