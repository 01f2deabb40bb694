package com.renvalio.transformationsprovider

/**
 * Fixed Image Dimensions
 *
 * @property width desired width in pixels
 * @property height desired height in pixels
 */
data class DimensionFixed(val width: Int, val height: Int)
