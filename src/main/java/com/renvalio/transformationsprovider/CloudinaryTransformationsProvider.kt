package com.renvalio.transformationsprovider

import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Generates Cloudinary transformations for a view. A notable exception to this scenario
 * is when a view has ImageView with AdjustViewBounds set to true. In this case an
 * IllegalArgumentException will be thrown when trying to generate transformations.
 *
 * The actual dimensions of a view are only known once the layout process has been completed,
 * so this provider can be used when calculating sizes post layout is necessary.
 *
 * Dimensions are rounded up to the nearest 100 and kept within the min and max limits
 * which are passed as a [DimensionLimits].
 */
class CloudinaryTransformationsProvider @Inject constructor() {

    private fun ensureNotAdjustViewBounds(view: View) {
        if (view is ImageView && view.adjustViewBounds)
            throw IllegalArgumentException(
                "Cannot use responsive transformations with AdjustViewBounds"
            )
    }

    /**
     * Generates transformations and then invokes [callback] with them.
     *
     * Uses [fixed] when both of its dimensions are positive, otherwise the [view]'s
     * dimensions, waiting for the next pre-draw if the view has not been measured yet.
     */
    fun generate(
        view: View,
        dimensionLimits: DimensionLimits,
        fixed: DimensionFixed?,
        transformations: Transformations,
        callback: (String) -> Unit
    ) {
        // Runs before any branch, so fixed dimensions do not skip the AdjustViewBounds check.
        ensureNotAdjustViewBounds(view)

        // Fixed dimensions are used as given, with no rounding and no limits. Both must be
        // positive, otherwise the view is measured instead.
        if (fixed != null && fixed.width > 0 && fixed.height > 0)
            callback(transformations.generate(fixed.height, fixed.width))
        else if (view.width > 0 && view.height > 0)
            callback(generateForView(view, dimensionLimits, transformations))
        else
            view.doOnPreDraw {
                callback(generateForView(view, dimensionLimits, transformations))
            }
    }

    // Width and Height are rounded up to nearest 100 with respective limits
    private fun generateForView(
        view: View,
        limits: DimensionLimits,
        transformations: Transformations
    ): String {
        // Padding is removed so only the content area is requested. The result can be zero or
        // negative.
        val height = view.height - view.paddingTop - view.paddingBottom
        val width = view.width - view.paddingLeft - view.paddingRight
        return transformations.generate(roundAndClamp(height, limits), roundAndClamp(width, limits))
    }

    /**
     * Integer division truncates toward zero: 250 becomes 300, 300 stays 300, 301 becomes 400 and
     * 0 becomes 100. The clamp runs after rounding with max applied last, so minDimension wins if
     * it exceeds maxDimension.
     */
    private fun roundAndClamp(value: Int, limits: DimensionLimits): Int {
        val (minDimension, maxDimension) = limits
        // Round up to nearest 100
        val roundUp = (((value - 1) / 100) + 1) * 100
        // Constrain to range
        return max(minDimension, min(roundUp, maxDimension))
    }
}
