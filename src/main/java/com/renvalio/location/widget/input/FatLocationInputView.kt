/*
 * A LocationInputView that inflates the fat input layout and turns the animated hint off;
 * everything else comes from the base class.
 */
package com.renvalio.location.widget.input

import android.content.Context
import android.util.AttributeSet
import com.renvalio.location.R

internal class FatLocationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LocationInputView(context, attrs, defStyleAttr) {

    override val layoutResource get() = R.layout.layout_location_input_view_fat

    override val animatedHint = false
}
