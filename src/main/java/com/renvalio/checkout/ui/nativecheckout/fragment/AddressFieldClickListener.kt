/*
 * Runs the supplied callback on every click, ignoring the clicked view.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View

private class AddressFieldClickListener(private val onPressed: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        onPressed()
    }
}
