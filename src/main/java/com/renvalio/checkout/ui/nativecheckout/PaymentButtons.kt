package com.renvalio.checkout.ui.nativecheckout

import com.google.android.gms.tasks.Task

/**
 * Specifies actions available for any combination of Payment Button(s).
 */
interface PaymentButtons {

    /**
     * Shows the Continue button.
     */
    fun showContinueButton()

    /**
     * Shows the container holding the payment buttons.
     */
    fun showButtonsContainer()

    /**
     * Hides the Continue button.
     */
    fun hideContinueButton()

    /**
     * For any available payments button
     */
    fun showGooglePayButton()

    /**
     * For any available payments button
     */
    fun showPayPalButton()

    /**
     * For the currently active payment button
     */
    fun hideGooglePayButton()

    /**
     * For the currently active payment button
     */
    fun enablePayPalButton()

    /**
     * For the currently active payment button
     */
    fun enableGooglePayButton()

    /**
     * Ties a Play services Task with a Boolean result to the monitor for the Google Pay button.
     */
    fun registerGooglePayListener(task: Task<Boolean>, listener: GooglePayButtonMonitor)
}
