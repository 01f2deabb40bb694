/*
 * Each click runs the supplied continue callback; the clicked view is not used.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View

private class ContinueButtonClickListener(private val onContinue: () -> Unit) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        onContinue()
    }
}
