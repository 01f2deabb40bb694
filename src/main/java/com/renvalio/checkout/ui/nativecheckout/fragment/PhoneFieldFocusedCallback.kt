/*
 * Singleton callback with no state; calling it does nothing.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

private object PhoneFieldFocusedCallback : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
