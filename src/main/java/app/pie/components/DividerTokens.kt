/*
 * Gives dividers a theme color picked by variant, read from PieTheme in composition, and one fixed
 * 1.dp thickness shared by every variant.
 */
package app.pie.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.PieTheme

internal object DividerTokens {

    @Composable
    fun color(variant: DividerVariant): Color =
        when (variant) {
            DividerVariant.Default -> PieTheme.colors.divider
            DividerVariant.Inverse -> PieTheme.colors.dividerInverse
        }

    val thickness: Dp = 1.dp
}
