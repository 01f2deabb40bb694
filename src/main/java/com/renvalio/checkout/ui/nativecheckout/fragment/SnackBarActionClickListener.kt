/*
 * Sets the input's text to the value captured at construction on every click.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View
import android.widget.EditText

private class SnackBarActionClickListener(
    private val input: EditText,
    private val value: String?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        input.setText(value)
    }
}
