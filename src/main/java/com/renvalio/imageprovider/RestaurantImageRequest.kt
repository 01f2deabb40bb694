package com.renvalio.imageprovider

import android.widget.ImageView
import com.renvalio.transformationsprovider.DimensionFixed

/**
 * A restaurant's image; its primary cuisine picks the fallback image.
 */
data class RestaurantImageRequest(
    val target: ImageView? = null,
    val restaurantId: Long,
    val primaryCuisine: String,
    val dimensions: DimensionFixed?
) : ImageRequest(target)
