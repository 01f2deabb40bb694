/*
 * Tints the spinner once, at construction, with the theme's colorAccent. SRC_IN keeps the
 * drawable's shape and replaces its colour.
 */
package com.renvalio.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

/**
 * An indeterminate progress bar whose spinner takes the theme's accent colour.
 */
class ColoredDrawableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        val accent = TypedValue()
        // If the theme has no colorAccent, the spinner keeps its default colour.
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            // mutate() keeps the tint off other bars that share the same drawable.
            indeterminateDrawable?.mutate()?.setColorFilter(accent.data, PorterDuff.Mode.SRC_IN)
        }
    }
}
