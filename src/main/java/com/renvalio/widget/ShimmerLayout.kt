/*
 * Draws its children first, then paints a translucent white band over the whole layout while an
 * animator runs. The animator moves an offset from -1 to 1 again and again, and each frame calls
 * for a redraw. dispatchDraw turns that offset into a horizontal shift of a gradient that is half
 * the layout wide. The gradient is built on the first draw that needs it and is dropped on each
 * size change, so it is rebuilt at the new width. Detaching from the window stops the animation.
 */
package com.renvalio.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds placeholder children and sweeps a light band across them while loading.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shimmerMatrix = Matrix()
    private var shimmerAnimator: ValueAnimator? = null
    private var shimmerOffset = 0f

    init {
        setWillNotDraw(false)
    }

    fun startShimmerAnimation() {
        // A second start while the animation is running is ignored, so only one animator ever
        // drives the offset.
        if (shimmerAnimator != null) return
        shimmerAnimator = ValueAnimator.ofFloat(-1f, 1f).apply {
            duration = SHIMMER_DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                shimmerOffset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopShimmerAnimation() {
        shimmerAnimator?.cancel()
        shimmerAnimator = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // After a stop the animator is null, so the redraw from stopShimmerAnimation shows the
        // children with no band.
        if (shimmerAnimator == null || width == 0) return
        if (shimmerPaint.shader == null) {
            shimmerPaint.shader = LinearGradient(0f, 0f, width / 2f, 0f,
                intArrayOf(0x00FFFFFF, 0x80FFFFFF.toInt(), 0x00FFFFFF), null, Shader.TileMode.CLAMP)
        }
        // On a 400 px wide layout, an offset of -1 moves the 200 px band to -400..-200, off the
        // left edge, and an offset of 1 moves it to 400..600, off the right edge. CLAMP keeps the
        // area past the band transparent.
        shimmerMatrix.setTranslate(shimmerOffset * width, 0f)
        shimmerPaint.shader.setLocalMatrix(shimmerMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shimmerPaint.shader = null
    }

    override fun onDetachedFromWindow() {
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SHIMMER_DURATION_MS = 1200L
    }
}
