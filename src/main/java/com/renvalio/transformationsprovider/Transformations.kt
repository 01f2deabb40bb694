package com.renvalio.transformationsprovider

/**
 * These defaults also decide what is left out of the output, so changing one changes both the
 * constructor default and the filter.
 */
private const val DEFAULT_CROP = "fill"
private const val DEFAULT_GRAVITY = "center"
private const val DEFAULT_RADIUS = 0
private const val DEFAULT_FORMAT = "auto"
private const val DEFAULT_IMAGE = ""

/**
 * Generates Cloudinary transformations
 *
 * Factory class that is used for building Cloudinary transform options
 * to be passed as part of the url resource.
 *
 * Each image transformation must have the parameter name followed by an '_', e.g.
 * Height has the parameter name 'h', Width has the parameter name 'w'. This means
 * the Height image transformation is 'h_', and Width image transformation is 'w_'.
 * Options left at their default values are omitted from the generated string.
 *
 * @property cropMode crop mode, e.g. "fill"
 * @property gravity which part of the image to retain during cropping, e.g. "center"
 * @property radius radius of image corners in pixels
 * @property format defines image format to deliver, e.g. "auto"
 * @property defaultImage default image, e.g. "/defaultimage.png"
 * @property scaleToHeight scale to height only instead of width and height
 */
class Transformations(
    cropMode: String = DEFAULT_CROP,
    gravity: String = DEFAULT_GRAVITY,
    radius: Int = DEFAULT_RADIUS,
    format: String = DEFAULT_FORMAT,
    defaultImage: String = DEFAULT_IMAGE,
    private val scaleToHeight: Boolean = false
) {
    /**
     * Map order sets output order: these options first, then height and width. With all defaults,
     * generate(300, 400) gives "g_center,h_300,w_400".
     */
    private val options = mapOf(
        Transformation.CROP to cropMode,
        Transformation.GRAVITY to gravity,
        Transformation.RADIUS to radius,
        Transformation.FORMAT to format,
        Transformation.DEFAULT_IMAGE to defaultImage
    )

    /**
     * Generates Cloudinary Transformation options
     *
     * @param height Scaled height in pixels
     * @param width Scaled width in pixels, left out when [scaleToHeight] is set
     */
    fun generate(
        height: Int,
        width: Int
    ): String {

        // With scaleToHeight the width argument is ignored entirely.
        val mediaParams = if (scaleToHeight)
            mapOf(Transformation.HEIGHT to height)
        else
            mapOf(
                Transformation.HEIGHT to height,
                Transformation.WIDTH to width
            )

        val params = options + mediaParams
        return params.keys
            .filter { isNonDefault(it, params) }
            .joinToString(",") {
                "${it.prefix}${params[it]}"
            }
    }

    // Is Non-Default option
    private fun isNonDefault(transformation: Transformation, params: Map<Transformation, Any>): Boolean =
        when (transformation) {
            // The when has no else branch, so a new Transformation constant fails to compile until
            // it is handled here. Gravity, height and width are always written, even at their
            // defaults.
            Transformation.RADIUS -> params[transformation] != DEFAULT_RADIUS
            Transformation.CROP -> params[transformation] != DEFAULT_CROP
            Transformation.FORMAT -> params[transformation] != DEFAULT_FORMAT
            Transformation.DEFAULT_IMAGE -> params[transformation] != DEFAULT_IMAGE
            Transformation.GRAVITY, Transformation.HEIGHT, Transformation.WIDTH -> true
        }

    // Transformation types supported and their query param prefix
    private enum class Transformation(val prefix: String) {
        /**
         * The prefix already holds the underscore, and the value is appended with no separator.
         */
        HEIGHT("h_"),
        WIDTH("w_"),
        CROP("c_"),
        GRAVITY("g_"),
        RADIUS("r_"),
        FORMAT("f_"),
        DEFAULT_IMAGE("d_")
    }
}
