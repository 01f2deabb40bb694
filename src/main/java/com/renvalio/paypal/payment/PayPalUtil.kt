package com.renvalio.paypal.payment

import java.util.Locale

/**
 * PayPal takes amounts as text with two decimals and a dot, whatever the device locale.
 */
object PayPalUtil {
    fun formatPrice(amount: Double): String = String.format(Locale.US, "%.2f", amount)
}
