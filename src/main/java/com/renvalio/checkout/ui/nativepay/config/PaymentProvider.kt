package com.renvalio.checkout.ui.nativepay.config

/**
 * Abstraction of the NativePayFragment's dependency on the payment method used by NativePayActivity
 */
interface PaymentProvider {

    val paymentType: PaymentType

    /**
     * Nested in the interface, so callers refer to it as PaymentProvider.PaymentType.
     */
    enum class PaymentType { GooglePay, PayPal }

    /**
     * Controls whether or not the user is able to enter a voucher code on the NativePay screen
     */
    fun isVoucherEnabled(): Boolean = true

    /**
     * Starts the payment with this provider
     */
    fun makePayment()

    /**
     * Update the visibility of the payment views if necessary
     */
    fun updateViewsVisibility()

   /**
    * Enable the payment button
    */
   fun enablePaymentButton()



   /**
    * This method should be called when a critical error has occurred in the checkout flow. It should
    * show a prompt notifying the user to retry their order.
    */
   fun showError(errorText: String)
}
