/*
 * Renders IconData as a Material icon from its vector resource id, passing that id to withIconId
 * on the modifier, and builds tinted copies of icon data.
 */
package app.pie.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.pie.modifiers.withIconId

@Composable
fun Icon(
    icon: IconData,
    modifier: Modifier = Modifier,
) {
    val newModifier = modifier.withIconId(
        id = icon.id,
    )
    Icon(
        imageVector = ImageVector.vectorResource(id = icon.id),
        contentDescription = icon.contentDescription,
        modifier = newModifier,
        tint = icon.color,
    )
}

/**
 * Copies the id and content description and swaps only the color, so Icon draws the same vector in
 * the new tint.
 */
fun IconData.tint(tint: Color): IconData.Tinted {
    return IconData.Tinted(
        id = this.id,
        contentDescription = this.contentDescription,
        color = tint,
    )
}
