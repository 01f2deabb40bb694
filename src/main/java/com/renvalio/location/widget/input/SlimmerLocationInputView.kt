/*
 * Subclass of LocationInputView that overrides nothing, so every setting and behaviour comes from
 * the base class.
 */
package com.renvalio.location.widget.input

import android.content.Context
import android.util.AttributeSet

internal class SlimmerLocationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LocationInputView(context, attrs, defStyleAttr)
