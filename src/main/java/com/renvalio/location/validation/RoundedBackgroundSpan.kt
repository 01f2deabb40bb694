/*
 * Replaces the spanned text with a copy of it drawn over a rounded rectangle. getSize reserves the
 * text width plus PADDING on each side, and draw fills exactly that width before drawing the text
 * PADDING in from the left.
 */
package com.renvalio.location.validation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text on a rounded, light red background, marking the part of the typed
 * location that failed validation.
 */
class RoundedBackgroundSpan : ReplacementSpan() {

    /**
     * A run measuring 40.3 px reports round(40.3 + 8) = 48 px.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        Math.round(paint.measureText(text, start, end) + 2 * PADDING)

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The same paint draws the text, so its colour is kept here and put back after the fill.
        val textColor = paint.color
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end) + 2 * PADDING, bottom.toFloat())
        paint.color = BACKGROUND_COLOR
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + PADDING, y.toFloat(), paint)
    }

    private companion object {
        const val PADDING = 4f
        const val CORNER_RADIUS = 8f
        const val BACKGROUND_COLOR = 0x33D50525
    }
}
