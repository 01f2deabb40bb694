/*
 * Fades the progressOverlayView and buttonsProgressOverlayView found under rootView in and out
 * together, and toggles checkoutButtonContainer's elevation to match. showProgress makes both
 * visible at alpha 0, fades them in after a delay and sets the elevation to 0; hideProgress fades
 * them out, sets them GONE when the fade ends and restores the dimension-based elevation. Views
 * are looked up on every call, so each id must exist under rootView.
 */
package com.renvalio.menu.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.renvalio.menu.R

class ProgressOverlayAnimator(private val rootView: View) {

    /**
     * Platform long animation time, used for both fade directions.
     */
    private val animationDuration = rootView.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    private val interpolator = AccelerateDecelerateInterpolator()
    private val elevation: Float = rootView.resources.getDimension(R.dimen.elevation_bottom_sheet)

    private fun hideView(view: View) {
        view.clearAnimation()
        view.animate().alpha(0f).apply {
            duration = animationDuration
            setInterpolator(interpolator)
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                }
            })
        }
    }

    private fun showView(view: View) {
        // Made visible at alpha 0 first so the fade-in starts from fully transparent.
        view.visibility = View.VISIBLE
        view.alpha = 0f

        view.clearAnimation()
        view.animate().alpha(1f).apply {
            // The fade-in waits 300 ms; the fade-out starts at once.
            startDelay = 300
            duration = animationDuration
            setInterpolator(interpolator)
            // Clears the GONE-setting listener hideView leaves on the view's shared animator, so
            // this fade-in does not end by hiding the view.
            setListener(null)
        }
    }

    /**
     * Hide progress overlays and restore the checkout button container elevation
     */
    fun hideProgress() {
        val progressOverlayView = rootView.findViewById<View>(R.id.progressOverlayView)
        hideView(progressOverlayView)

        val buttonsProgressOverlayView = rootView.findViewById<View>(R.id.buttonsProgressOverlayView)
        hideView(buttonsProgressOverlayView)

        // restores the elevation that showProgress sets to 0
        rootView.findViewById<FrameLayout>(R.id.checkoutButtonContainer).elevation = elevation
    }

    /**
     * Show progress overlays and remove the checkout button container elevation
     */
    fun showProgress() {
        val progressOverlayView = rootView.findViewById<View>(R.id.progressOverlayView)
        showView(progressOverlayView)

        val buttonsProgressOverlayView = rootView.findViewById<View>(R.id.buttonsProgressOverlayView)
        showView(buttonsProgressOverlayView)

        rootView.findViewById<FrameLayout>(R.id.checkoutButtonContainer).elevation = 0F
    }
}
