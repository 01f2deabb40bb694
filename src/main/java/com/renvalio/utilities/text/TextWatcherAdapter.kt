package com.renvalio.utilities.text

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing, so callers override only the callbacks they need.
 */
open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
