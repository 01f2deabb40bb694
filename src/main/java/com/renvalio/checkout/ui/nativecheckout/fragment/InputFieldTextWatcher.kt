/*
 * Shows or hides the button as the input's text changes, hiding it whenever the new text is empty.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.widget.ImageButton
import com.google.android.material.textfield.TextInputEditText
import com.renvalio.utilities.text.TextWatcherAdapter
import com.renvalio.utilities.ui.goneIf

private class InputFieldTextWatcher(
    private val input: TextInputEditText,
    private val button: ImageButton
) : TextWatcherAdapter() {

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Changes made while the input is unfocused are ignored, so the button stays as the focus
        // listener left it.
        if (input.hasFocus()) {
            button.goneIf(text.isEmpty())
        }
    }
}
