/*
 * Holds the fixed values used to build Google Pay requests: API version, tokenization type and
 * gateway settings, allowed card auth methods and networks, and the GB country and GBP currency
 * applied to every transaction.
 */
package com.renvalio.checkout.ui.gpay

import com.google.android.gms.wallet.WalletConstants
import kotlin.jvm.JvmField

internal object GooglePayConstants {

    internal const val MAJOR_API_VERSION = 2
    internal const val MINOR_API_VERSION = 0
    internal const val TOKENISATION_SPEC_TYPE = "PAYMENT_GATEWAY"
    internal const val PROVIDER_ADYEN = "adyen"
    internal val MERCHANT_ID = "YOUR_GATEWAY_MERCHANT_ID"
    internal val ALLOWED_AUTH_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
    internal val ALLOWED_CARD_NETWORKS = listOf("MASTERCARD", "VISA", "AMEX")
    internal const val ERROR_PAY_CHECKOUT = 1511
    internal const val CURRENCY_CODE = "GBP"
    internal const val COUNTRY_CODE = "GB"
    internal const val ALLOWED_PAYMENT_TYPE = "CARD"
    internal const val TOTAL_PRICE_STATUS_FINAL = "FINAL"

    @JvmField
    val WALLET_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION
    const val TAG = "Google PAY"
}
