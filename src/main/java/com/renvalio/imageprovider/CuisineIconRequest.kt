/*
 * Requests a cuisine icon by seoName; its view defaults to null.
 */
package com.renvalio.imageprovider

import android.widget.ImageView

data class CuisineIconRequest(
    val target: ImageView? = null,
    val seoName: String

) : ImageRequest(target)
