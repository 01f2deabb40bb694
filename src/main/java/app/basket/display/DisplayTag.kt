package app.basket.display

/**
 * A model to represent a tag on a basket item
 */
data class DisplayTag(
    val backgroundColour: String,
    val colour: String,
    val displayName: String,
)
