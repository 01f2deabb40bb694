/*
 * Gives composable code access to the active theme: each getter is itself composable and returns
 * the current value of its matching local, so it can only be read during composition.
 */
package app.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val colors: AppColors
        @Composable get() = localColors.current

    val typography: Typography
        @Composable get() = localTypography.current

    val spacings: Spacings
        @Composable get() = localSpacings.current

    val shapes: Shapes
        @Composable get() = localShapes.current

    val elevations: Elevations
        @Composable get() = localElevations.current

    val isDarkTheme: Boolean
        @Composable get() = localIsDarkTheme.current
}
