/*
 * Shared values for the payment method and the PSP in voucher events.
 */
@file:JvmName("GooglePayTrackerKt")

package com.renvalio.checkout.ui.nativepay.util.tracking

const val PAYMENT_TYPE_GOOGLE_PAY = "GooglePay"

const val PROVIDER_ADYEN = "Adyen"
