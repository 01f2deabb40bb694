package com.renvalio.authorization.ui

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class AutoCompleteWithHintTextView : AppCompatAutoCompleteTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Passes the hint of a wrapping TextInputLayout to the input method when none is set
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection =
        super.onCreateInputConnection(outAttrs).also { inputConnection ->
            if (inputConnection != null) {
                // hintText is filled only when a connection exists and the input method left it
                // null. Only the direct parent is checked, so a TextInputLayout further up is
                // ignored.
                outAttrs.hintText ?: (parent as? TextInputLayout)?.hint?.also {
                    outAttrs.hintText = it
                }
            }
        }
}
