package com.renvalio.utilities.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes

/**
 * Sets the view's visibility to [View.GONE] if [condition] is true, otherwise sets it to [View.VISIBLE].
 */
fun View.goneIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

/**
 * Sets the view's visibility to [View.GONE] unless [condition] is true, in which case it sets it to [View.VISIBLE].
 */
fun View.goneUnless(condition: Boolean) {
    goneIf(!condition)
}

/**
 * Indicates if this View is currently gone (i.e. visibility is [View.GONE]). If set, its visibility
 * will be set to [View.GONE] if true, [View.VISIBLE] otherwise.
 */
var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        goneIf(value)
    }

/**
 * Inflates [layoutId] into this group and returns the resulting view as [T].
 */
inline fun <reified T : View> ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attachToParent: Boolean = false,
): T = LayoutInflater.from(context).inflate(layoutId, this, attachToParent) as T

/**
 * Sets the view's visibility to [View.INVISIBLE] if [condition] is true, otherwise sets it to [View.VISIBLE].
 */
fun View.invisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * Sets the view's visibility to [View.INVISIBLE] unless [condition] is true, in which case it sets it to [View.VISIBLE].
 */
fun View.invisibleUnless(condition: Boolean) {
    invisibleIf(!condition)
}

/**
 * Indicates if this View is currently invisible (i.e. visibility is [View.INVISIBLE]). If set, its visibility
 * will be set to [View.INVISIBLE] if true, [View.VISIBLE] otherwise.
 */
var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        invisibleIf(value)
    }

/**
 * OnScreenVisibilityPercentageListener will provide a listener that will notify when a view has completed above specific visibility percentage
 */
fun View.setOnScreenVisibilityPercentageListener(
    minimumVisibilityPercentage: Float,
    callback: () -> Unit,
) {
    // One Rect is reused on every draw rather than allocated per frame.
    val r = Rect()
    val listener = object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            if (getGlobalVisibleRect(r)) {
                val viewArea: Int = height * width
                val visibleViewArea: Int = r.height() * r.width()
                // Scale is 0 to 100, e.g. a 100x200 view with 100x100 on screen gives 50.
                val visiblePercentage: Float = visibleViewArea / viewArea.toFloat() * 100

                // minimumVisibilityPercentage is compared on that 0 to 100 scale, so pass 50f
                // rather than 0.5f.
                if (visiblePercentage >= minimumVisibilityPercentage) {
                    callback()
                    // An OnDrawListener cannot be removed while onDraw is being dispatched, so
                    // removal is posted. Draws before the posted removal runs can call callback
                    // again.
                    post {
                        viewTreeObserver.removeOnDrawListener(this)
                    }
                }
            }
        }
    }
    viewTreeObserver.addOnDrawListener(listener)
}

/**
 * Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE.
 */
fun View.toggleVisibility() {
    visibility = if (visibility == View.VISIBLE) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
