package com.renvalio.imageprovider

import android.widget.ImageView
import com.renvalio.transformationsprovider.DimensionFixed

/**
 * A dish image from the URL template the menu gives.
 */
data class DishImageRequest(
    val target: ImageView? = null,
    val urlTemplate: String,
    val dimensions: DimensionFixed?,
    val roundedCorners: Boolean
) : ImageRequest(target)
