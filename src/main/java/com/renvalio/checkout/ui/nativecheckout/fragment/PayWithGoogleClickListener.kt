/*
 * Runs the supplied pay callback on each click, ignoring the view.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View

private class PayWithGoogleClickListener(private val onPay: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        onPay()
    }
}
