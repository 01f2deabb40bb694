/*
 * Runs the supplied clear callback on each click; the clicked view is ignored.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View

private class ClearNotesFieldClickListener(private val onClear: () -> Unit) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        onClear()
    }
}
