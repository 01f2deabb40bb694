/*
 * A LinearSmoothScroller with a fixed scroll speed and a vertical snap chosen at construction,
 * which defaults to start.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ComplexItemSmoothScroller constructor(
    context: Context,
    private val snapTo: Int = LinearSmoothScroller.SNAP_TO_START
) : LinearSmoothScroller(context) {

    // adjust speed to make the scroll more realistic
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Milliseconds per pixel: at 480 dpi this is 0.3125, so 1000 pixels take about 312 ms.
        return 150f / displayMetrics!!.densityDpi.toFloat()
    }

    override fun getVerticalSnapPreference(): Int {
        return snapTo
    }
}
