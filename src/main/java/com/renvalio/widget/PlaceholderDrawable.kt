/*
 * Draws a filled rectangle over the drawable's bounds and a circle at their exact centre, with a
 * radius of a fixed dp size times the density times the scale. Each colour or scale setter changes
 * a paint or the scale and then asks for a redraw. A colour filter reaches only the circle, while
 * alpha is applied to both paints.
 */
package com.renvalio.widget

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Stands in for an image that could not be loaded: a background colour with a plain mark in the
 * middle, drawn in the tint colour and sized by [setScale].
 */
class PlaceholderDrawable(resources: Resources) : Drawable() {

    private val backgroundPaint = Paint()
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val density = resources.displayMetrics.density
    private var scale = 1f

    fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidateSelf()
    }

    fun setScale(scale: Float) {
        this.scale = scale
        invalidateSelf()
    }

    fun setPatternTint(color: Int) {
        markPaint.color = color
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        // Takes the tint's colour for the drawable's current state, or the tint's default colour
        // if that state has none, and uses gray when the tint is cleared to null.
        markPaint.color = tint?.getColorForState(state, tint.defaultColor) ?: Color.GRAY
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, backgroundPaint)
        // At density 2 and scale 1.5, the radius is 12 × 2 × 1.5 = 36 px.
        val radius = MARK_RADIUS_DP * density * scale
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, markPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        markPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        markPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val MARK_RADIUS_DP = 12f
    }
}
