/*
 * Applies a color filter to a drawable, using BlendModeColorFilter on Android Q and later, and the
 * deprecated PorterDuff call before that.
 */
package com.renvalio.utilities.kotlin

import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.os.Build

fun Drawable.setColorFilterCompat(color: Int, mode: BlendModeCompat) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, mode.blendMode)
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, mode.porterDuffMode)
    }
}
