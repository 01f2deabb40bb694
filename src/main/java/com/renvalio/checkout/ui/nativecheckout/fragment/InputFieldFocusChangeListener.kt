/*
 * Runs the focus callback whenever the input gains focus, and keeps the button gone unless the
 * input is focused and holds text.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputEditText
import com.renvalio.utilities.ui.goneUnless

private class InputFieldFocusChangeListener(
    private val onFocused: () -> Unit,
    private val button: ImageButton,
    private val input: TextInputEditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) onFocused()
        // Losing focus always hides the button.
        button.goneUnless(hasFocus && !input.text.isNullOrEmpty())
    }
}
