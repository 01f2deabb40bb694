/*
 * Supplies fixed rounded-corner shapes, from square corners up to a 16 dp radius, plus one fully
 * rounded shape.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    val none: CornerBasedShape = RoundedCornerShape(0.dp)
    val extraSmall: CornerBasedShape = RoundedCornerShape(4.dp)
    val small: CornerBasedShape = RoundedCornerShape(8.dp)
    val medium: CornerBasedShape = RoundedCornerShape(12.dp)
    val large: CornerBasedShape = RoundedCornerShape(16.dp)
    /**
     * The Int overload takes a percent of the shape's size, so 50 gives fully rounded ends: a
     * pill, or a circle on a square.
     */
    val full: CornerBasedShape = RoundedCornerShape(50)
}
