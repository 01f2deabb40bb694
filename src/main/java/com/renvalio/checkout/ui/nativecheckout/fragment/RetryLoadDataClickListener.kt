/*
 * Runs the supplied retry callback on every click, ignoring the view.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View

private class RetryLoadDataClickListener(private val onRetry: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        onRetry()
    }
}
