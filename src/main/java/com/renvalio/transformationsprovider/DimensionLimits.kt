package com.renvalio.transformationsprovider

/**
 * View Dimension Limits
 *
 * @property minDimension smallest [View] Width or Height to use in generating transformations
 * @property maxDimension Largest [View] Width or Height to use in generating transformations
 */
data class DimensionLimits(val minDimension: Int, val maxDimension: Int)
