package com.renvalio.utilities.ui

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts density-independent sizes to pixels for the given resources' display metrics.
 */
class Dimensions {

    fun convertDensityToPixel(dp: Float, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
