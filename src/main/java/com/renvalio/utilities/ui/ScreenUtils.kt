package com.renvalio.utilities.ui

import android.content.res.Resources
import android.view.View

/**
 * Screen positions of views, in pixels.
 */
class ScreenUtils(private val resources: Resources) {

    /**
     * The x of the centre of a toolbar icon on screen, or the screen's right edge when the icon is
     * not shown.
     */
    fun getToolbarIconScreenPositionX(icon: View?): Int {
        if (icon == null) return resources.displayMetrics.widthPixels
        val location = IntArray(2)
        icon.getLocationOnScreen(location)
        return location[0] + icon.width / 2
    }
}
