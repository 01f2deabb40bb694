package com.renvalio.imageprovider

import android.widget.ImageView
import com.renvalio.transformationsprovider.DimensionFixed

/**
 * A dish image found by its restaurant and SEO name, for menus without image URLs.
 */
data class LegacyDishImageRequest(
    val target: ImageView? = null,
    val restaurantId: String,
    val dishSeoName: String,
    val dimensions: DimensionFixed?,
    val roundedCorners: Boolean
) : ImageRequest(target)
