/*
 * A three-dot loading indicator built on a FrameLayout. The dots fade in one after another, then
 * the whole view pauses and fades out, and the cycle restarts. The init block builds three tinted
 * dots anchored at the start, centre and end, builds one AnimatorSet over them, and calls reset,
 * which restores alpha values and starts the set. The set's end listener posts another reset while
 * `stopped` is false. Detaching or becoming hidden sets `stopped` and cancels; becoming visible
 * again starts a fresh cycle.
 */
package com.renvalio.menu.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.renvalio.menu.R.attr as AttrResources
import com.renvalio.menu.R.drawable as DrawableResources
import com.renvalio.menu.R.styleable as StyleableResources
import theme.getColorFromAttr

class DotProgress(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var leftDot: ImageView
    private var centerDot: ImageView
    private var rightDot: ImageView
    private var animator: AnimatorSet

    /**
     * Holds a theme attribute id, not a colour; createDot resolves it to a colour for each dot.
     */
    @AttrRes
    private var dotColor = AttrResources.jetColorContentInteractiveDark

    private var stopped = true

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableResources.DotProgress)
        // When attrs is null the default attribute is kept. This must run before the dots are
        // created, because createDot reads dotColor.
        dotColor = attrs?.let { attributes.getResourceId(StyleableResources.DotProgress_dotColor, dotColor) }
            ?: dotColor
        attributes.recycle()

        leftDot = createDot().also {
            val params = createDotLayoutParams().apply { gravity = Gravity.START }
            addView(it, params)
        }

        centerDot = createDot().also {
            val params = createDotLayoutParams().apply { gravity = Gravity.CENTER_HORIZONTAL }
            addView(it, params)
        }

        rightDot = createDot().also {
            val params = createDotLayoutParams().apply { gravity = Gravity.END }
            addView(it, params)
        }

        // Built only after the three dots exist, since each ObjectAnimator keeps a reference to
        // its dot.
        animator = createAnimatorSet()
        // Calling reset here starts the animation as soon as the view is constructed.
        reset()
    }

    private fun reset() {
        animator.apply { cancel() }
        // The previous cycle's fade-out leaves the whole view at alpha 0, so it is restored to 1
        // before the dots run again.
        alpha = 1f
        // Later dots in a sequential set are untouched until their turn, so without this they
        // would stay fully visible from the last cycle.
        leftDot.alpha = 0f
        centerDot.alpha = 0f
        rightDot.alpha = 0f
        startAnimation()
    }

    private fun createAnimatorSet(): AnimatorSet {
        return AnimatorSet().apply {
            playSequentially(
                AnimatorSet().apply {
                    playSequentially(
                        ObjectAnimator
                            .ofFloat(leftDot, View.ALPHA, 0f, 1f)
                            .apply { duration = 100L },
                        ObjectAnimator
                            .ofFloat(centerDot, View.ALPHA, 0f, 1f)
                            .apply { duration = 100L },
                        ObjectAnimator
                            .ofFloat(rightDot, View.ALPHA, 0f, 1f)
                            .apply { duration = 100L }
                    )
                },
                ObjectAnimator
                    .ofFloat(this@DotProgress, View.ALPHA, 1f, 0f)
                    .apply {
                        // One cycle takes 3 × 100 ms of dot fades, a 1000 ms hold and a 300 ms
                        // fade-out, so 1600 ms in all.
                        duration = 300L
                        startDelay = 1000L
                    }
            )

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!stopped) {
                        // The restart is posted to the next animation frame rather than started
                        // from inside the end callback.
                        postOnAnimation(::reset)
                    }
                }
            })
        }
    }

    private fun createDot(): ImageView {
        return ImageView(context).apply {
            val dotDrawable =
                ResourcesCompat.getDrawable(resources, DrawableResources.vd_progress_dot, context.theme)
            setImageDrawable(dotDrawable)
            setColorFilter(getColorFromAttr(context, dotColor))
        }
    }

    private fun createDotLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    private fun startAnimation() {
        stopped = false
        animator.start()
    }

    private fun stopAnimation() {
        // The flag is set before cancel because cancelling a running set fires onAnimationEnd, and
        // the listener must see `stopped` so it does not post a reset.
        stopped = true
        animator.cancel()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Remembers the last aggregated visibility so that repeated reports of the same value change
     * nothing.
     */
    private var visibleAggregated: Boolean = false

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible != visibleAggregated) {
            visibleAggregated = isVisible

            if (isVisible) {
                // Stopping first keeps the cancel inside reset from triggering the end listener's
                // repost, so only one cycle is started.
                stopAnimation()
                reset()
            } else {
                stopAnimation()
            }
        }
    }
}
