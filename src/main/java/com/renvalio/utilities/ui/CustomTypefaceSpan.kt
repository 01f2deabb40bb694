/*
 * Span that replaces the paint's typeface with the given one for both drawing and measuring,
 * keeping the style of the paint's previous typeface.
 */
package com.renvalio.utilities.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    val font: Typeface? get() = typeface

    override fun updateDrawState(textPaint: TextPaint?) {
        applyTypeface(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    private fun applyTypeface(paint: TextPaint?) {
        paint?.let {
            // With no current typeface, style 0 (normal) is used.
            val style = it.typeface?.style ?: 0
            it.typeface = Typeface.create(typeface, style)
        }
    }
}
