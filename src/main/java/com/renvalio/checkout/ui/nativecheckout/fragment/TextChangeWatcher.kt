/*
 * Forwards each text change to the callback as a String, but only while the input has focus.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import com.google.android.material.textfield.TextInputEditText
import com.renvalio.utilities.text.TextWatcherAdapter

private class TextChangeWatcher(
    private val input: TextInputEditText,
    private val onChanged: (String) -> Unit
) : TextWatcherAdapter() {

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Changes made to an unfocused field, such as through setText, are not reported.
        if (input.hasFocus()) {
            onChanged(text.toString())
        }
    }
}
