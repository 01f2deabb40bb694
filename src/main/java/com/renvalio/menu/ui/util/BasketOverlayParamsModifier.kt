package com.renvalio.menu.ui.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams

/**
 * A helper class to reset layout params of progress overlay view.
 */
class BasketOverlayParamsModifier {

    /**
     * Sizes the progress overlay view to cover [basketContainer] below the bottom of [topAnchor].
     */
    fun modifyOverlayParams(topAnchor: View, basketContainer: CoordinatorLayout, progressOverlayView: View) {
        val topAnchorRect = Rect()
        val basketContainerRect = Rect()

        topAnchor.getGlobalVisibleRect(topAnchorRect)
        basketContainer.getGlobalVisibleRect(basketContainerRect)

        progressOverlayView.updateLayoutParams {
            // Both rects are in screen coordinates, so the anchor's bottom is subtracted from the
            // container's bottom. For example, a container bottom at 1800 and an anchor bottom at 400
            // give 1400. This fits wherever the container starts on screen.
            height = basketContainerRect.bottom - topAnchorRect.bottom
        }
    }

    /**
     * Makes [progressOverlayView] match its parent in both dimensions.
     */
    fun modifyOverlayParamsReorder(progressOverlayView: View) {
        progressOverlayView.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
