/*
 * Draws a vertical progress line as two centered bars in one colour: a thin base bar running the
 * full measured height and a thicker bar whose bottom edge marks progress. onMeasure places both
 * bars on the horizontal center, and animate grows the thick bar between two fractions of the
 * height. When an animation ends, the reached bottom is kept in currentBottomBarY so later
 * measures redraw the bar there, and the listener is told a node was reached.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import kotlin.math.min

internal class LineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Setting it recolours the shared paint, so both bars change together, and then redraws.
     */
    @ColorInt
    var primaryColor: Int = Color.WHITE
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    private val baseLineRectF = RectF()
    private var topProgressLineRectF = RectF()
    private val paint = Paint(ANTI_ALIAS_FLAG)

    private lateinit var fatLineAnimator: Animator
    /**
     * Defaults to a no-op so the animation end callback can call it without a null check.
     */
    var nodePositionListener: NodePositionListener = object : NodePositionListener {
        override fun nodeReached() = Unit
    }

    /**
     * These are half-widths, since each bar spans twice this value across the center; for example
     * 1.6dp at density 2 gives 3.7px, so the thick bar is 7.4px wide.
     */
    private val topLineWidth = dpToPx(1.6f)
    private val bottomLineWidth = dpToPx(0.5f)

    /**
     * Bottom of the thick bar in pixels, which onMeasure reads; in this class it is written only
     * when an animation ends.
     */
    var currentBottomBarY: Float = 0f

    init {
        initPaint(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both bars are drawn from y 0 rather than from their rect tops, so the top coordinate set
        // in onMeasure has no effect on drawing.
        canvas.apply {
            // Draws ProgressLine
            drawRect(
                baseLineRectF.left, 0f, baseLineRectF.right, baseLineRectF.bottom, paint
            )

            drawRect(
                topProgressLineRectF.left,
                0f,
                topProgressLineRectF.right,
                topProgressLineRectF.bottom,
                paint
            )
        }
    }

    /**
     * Forces a 25dp top margin and zero side and bottom margins whatever the parent assigned, but
     * only when the parent uses margin layout params.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = (dpToPx(25f)).toInt()
            layoutParams.apply {
                rightMargin = 0
                leftMargin = 0
                bottomMargin = 0
            }
            setLayoutParams(layoutParams)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val minH = suggestedMinimumHeight
        val fitWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var fitHeight = getDefaultSize(minH, heightMeasureSpec)
        // Height is raised to at least the width, so diameter always equals the width and the bars
        // are centered at half the width.
        if (fitHeight < fitWidth) fitHeight = fitWidth
        val diameter = min(fitWidth, fitHeight)

        setMeasuredDimension(fitWidth, fitHeight)

        val pair = Pair.create(diameter / 2f, diameter / 2f)

        baseLineRectF.set(
            pair.first - bottomLineWidth,
            pair.second - bottomLineWidth,
            pair.first + bottomLineWidth,
            measuredHeight.toFloat()
        )

        topProgressLineRectF.set(
            pair.first - topLineWidth,
            pair.second - topLineWidth,
            pair.first + topLineWidth,
            currentBottomBarY
        )
    }

    private fun createLineAnimator(floatFrom: Float, floatTo: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(floatFrom, floatTo)
        animator.duration = ORDERED_STATE_LINE_ANIMATION_DURATION
        animator.startDelay = ORDERED_STATE_LINE_ANIMATION_DELAY
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { progressAnimation ->
            topProgressLineRectF.bottom = measuredHeight * (progressAnimation.animatedValue as Float)
            postInvalidate()
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                postInvalidate()
            }

            // A cancelled ValueAnimator also calls onAnimationEnd, so cancelling still notifies
            // the listener and stores the partly grown bottom.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                nodePositionListener.nodeReached()
                currentBottomBarY = topProgressLineRectF.bottom
                postInvalidate()
            }
        })

        return animator
    }

    private fun initPaint(set: AttributeSet?) {
        paint.color = primaryColor
    }

    fun animate(floatFrom: Float, floatTo: Float) {
        fatLineAnimator = createLineAnimator(floatFrom, floatTo)
        fatLineAnimator.start()
    }

    /**
     * Sets the height in whole pixels, dropping any fraction; layoutParams must already be
     * assigned, as it is once the view has a parent.
     */
    fun defineHeight(height: Float) {
        val layoutParams = layoutParams

        layoutParams.height = height.toInt()

        setLayoutParams(layoutParams)

    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

    interface NodePositionListener {
        fun nodeReached()
    }

    companion object {
        private const val ORDERED_STATE_LINE_ANIMATION_DURATION = 1500L
        private const val ORDERED_STATE_LINE_ANIMATION_DELAY = 100L
    }
}
