package com.renvalio.orders.utils

import android.content.Context

/**
 * Screen measures for the order screens.
 */
object OrderScreenUtility {

    /**
     * The display's height in pixels, for the current orientation.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
