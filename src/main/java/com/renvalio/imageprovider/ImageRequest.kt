package com.renvalio.imageprovider

import android.widget.ImageView

/**
 * What an image is wanted for; providers size the image from [imageView].
 */
abstract class ImageRequest(val imageView: ImageView?)
