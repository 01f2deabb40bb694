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
                // null. The nearest TextInputLayout among the ancestors supplies the hint.
                outAttrs.hintText ?: findTextInputLayout()?.hint?.also {
                    outAttrs.hintText = it
                }
            }
        }

    private fun findTextInputLayout(): TextInputLayout? {
        var p = parent
        while (p != null) {
            if (p is TextInputLayout) return p
            p = p.parent
        }
        return null
    }
}
