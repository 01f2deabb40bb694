/*
 * Turns SpinnerSize and SpinnerVariant into diameter, stroke width and theme color for PieSpinner.
 * The color reads PieTheme, so these lookups run in composition.
 */
package app.pie.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.PieTheme

internal object SpinnerTokens {

    @Composable
    fun size(size: SpinnerSize): Dp = 
        when (size) {
            SpinnerSize.ExtraSmall -> 16.dp
            SpinnerSize.Small -> 20.dp
            SpinnerSize.Medium -> 24.dp
            SpinnerSize.Large -> 32.dp
            SpinnerSize.ExtraLarge -> 48.dp
        }

    @Composable
    fun strokeWidth(size: SpinnerSize): Dp = 
        when (size) {
            // Stroke width grows more slowly than diameter: 2.dp from 16 to 24.dp, then 3.dp at
            // 32.dp and 4.dp at 48.dp.
            SpinnerSize.ExtraSmall, SpinnerSize.Small, SpinnerSize.Medium -> 2.dp
            SpinnerSize.Large -> 3.dp
            SpinnerSize.ExtraLarge -> 4.dp
        }

    @Composable
    fun color(variant: SpinnerVariant): Color =
        when (variant) {
            SpinnerVariant.Brand -> PieTheme.colors.brand
            SpinnerVariant.Secondary -> PieTheme.colors.onSecondary
            SpinnerVariant.Inverse -> PieTheme.colors.contentInverse
        }
}
