/*
 * Runs the supplied clear callback on every click, ignoring the clicked view.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View

private class ClearNameFieldClickListener(private val onClear: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        onClear()
    }
}
