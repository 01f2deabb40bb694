/*
 * Describes an image by its URI, with type and dimensions optional.
 */
package app.order

data class Image(
    val imageType: String?,
    val uri: String,
    val height: Int?,
    val width: Int?
)
