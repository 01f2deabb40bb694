/*
 * Holds fixed ShapeSize entries, each with a base and a max in dp. The max always exceeds the
 * base, by 4 dp for extraSmall and by 6 to 9 dp for the rest; mediumLarge and large share a 28 dp
 * max.
 */
package app.theme

import androidx.compose.ui.unit.dp

internal object ShapeDefaults {
    val extraSmall = ShapeSize(base = 12.dp, max = 16.dp)
    val small = ShapeSize(base = 14.dp, max = 20.dp)
    val medium = ShapeSize(base = 16.dp, max = 24.dp)
    val mediumLarge = ShapeSize(base = 19.dp, max = 28.dp)
    val large = ShapeSize(base = 20.dp, max = 28.dp)
    val largeX = ShapeSize(base = 24.dp, max = 32.dp)
    val extraLarge = ShapeSize(base = 28.dp, max = 36.dp)
    val extraExtraLarge = ShapeSize(base = 32.dp, max = 40.dp)
    private val full = ShapeSize(base = 48.dp, max = 56.dp)
}
