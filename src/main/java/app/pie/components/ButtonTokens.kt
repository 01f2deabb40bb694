/*
 * Maps a button's size, variant, state and icon position to what it draws with: colors, ripple,
 * label style, padding, shape, border, minimum size and spinner choice. Each lookup reads the
 * current PieTheme, so it runs in composition and follows the active theme. The spinner lookups
 * turn button values into PieSpinner's SpinnerSize and SpinnerVariant, so a loading button's
 * spinner scales with the button. Every when is exhaustive and has no else branch, so adding a
 * ButtonSize or ButtonVariant entry will not compile until each mapping here handles it.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme is deprecated at error level in Compose 1.7; the buttons keep it
package app.pie.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.BrandRippleTheme
import app.theme.ContrastRippleTheme
import app.theme.NeutralRippleTheme
import app.theme.PieTheme

internal object ButtonTokens {

    @Composable
    fun spinnerSize(size: ButtonSize): SpinnerSize = when (size) {
        // Large and Medium get the 24.dp Medium spinner, the same size as their 24.dp icons.
        ButtonSize.Large, ButtonSize.Medium -> SpinnerSize.Medium
        // All three small sizes get the 20.dp Small spinner, so ExtraSmall's spinner is larger
        // than its 16.dp icon.
        ButtonSize.SmallExpressive, ButtonSize.SmallProductive, ButtonSize.ExtraSmall -> SpinnerSize.Small
    }

    @Composable
    fun spinnerVariant(variant: ButtonVariant): SpinnerVariant = when (variant) {
        ButtonVariant.Primary, ButtonVariant.Destructive, ButtonVariant.InverseOutline, ButtonVariant.InverseGhost ->
            SpinnerVariant.Inverse
        // Secondary spinners use onSecondary, the same content color as Secondary, Outline, Ghost
        // and Inverse.
        ButtonVariant.Secondary, ButtonVariant.Outline, ButtonVariant.Ghost, ButtonVariant.DestructiveGhost,
        ButtonVariant.Inverse -> SpinnerVariant.Secondary
    }

    /**
     * Dark mode is checked before the variant, so one variant can get different ripples. Primary
     * gets ContrastRippleTheme in dark mode and BrandRippleTheme in light mode. InverseOutline
     * gets Contrast in dark mode and Neutral in light mode. Destructive gets Contrast in both.
     */
    @Composable
    fun rippleTheme(variant: ButtonVariant): RippleTheme =
        if (PieTheme.colors.isDark) {
            when (variant) {
                ButtonVariant.Primary, ButtonVariant.Destructive, ButtonVariant.InverseOutline,
                ButtonVariant.InverseGhost -> ContrastRippleTheme
                ButtonVariant.Secondary, ButtonVariant.Outline, ButtonVariant.Ghost,
                ButtonVariant.DestructiveGhost, ButtonVariant.Inverse -> NeutralRippleTheme
            }
        } else {
            when (variant) {
                ButtonVariant.Primary -> BrandRippleTheme
                ButtonVariant.Secondary, ButtonVariant.Outline, ButtonVariant.Ghost, ButtonVariant.Inverse,
                ButtonVariant.InverseOutline, ButtonVariant.InverseGhost -> NeutralRippleTheme
                ButtonVariant.Destructive, ButtonVariant.DestructiveGhost -> ContrastRippleTheme
            }
        }

    @Composable
    fun labelStyle(size: ButtonSize): TextStyle =
        when (size) {
            // Large, Medium and SmallExpressive all use labelLarge, and only SmallProductive and
            // ExtraSmall step down. This and the Primary colors are the only places here where
            // SmallExpressive and SmallProductive differ.
            ButtonSize.Large -> PieTheme.typography.labelLarge
            ButtonSize.Medium -> PieTheme.typography.labelLarge
            ButtonSize.SmallExpressive -> PieTheme.typography.labelLarge
            ButtonSize.SmallProductive -> PieTheme.typography.labelMedium
            ButtonSize.ExtraSmall -> PieTheme.typography.labelSmall
        }

    /**
     * Each branch passes the state through and names only the colors it sets, and any omitted
     * PieButtonColors parameter takes its default.
     */
    @Composable
    fun colors(state: ButtonState, size: ButtonSize, variant: ButtonVariant): PieButtonColors =
        when (variant) {
            // Primary is the only variant whose colors depend on size. SmallProductive and
            // ExtraSmall swap primary for primaryContainer as the background and keep onPrimary
            // content.
            ButtonVariant.Primary -> when (size) {
                ButtonSize.SmallProductive, ButtonSize.ExtraSmall ->
                    PieButtonColors(
                        state = state,
                        backgroundColor = PieTheme.colors.primaryContainer,
                        contentColor = PieTheme.colors.onPrimary,
                    )
                ButtonSize.Large, ButtonSize.Medium, ButtonSize.SmallExpressive ->
                    PieButtonColors(
                        state = state,
                        backgroundColor = PieTheme.colors.primary,
                        contentColor = PieTheme.colors.onPrimary,
                    )
            }

            // The variants from here through Inverse, plus InverseOutline and InverseGhost, set
            // iconColor to primary. Primary, Destructive and DestructiveGhost leave it unset.
            ButtonVariant.Secondary ->
                PieButtonColors(
                    state = state,
                    backgroundColor = PieTheme.colors.secondary,
                    contentColor = PieTheme.colors.onSecondary,
                    iconColor = PieTheme.colors.primary
                )

            ButtonVariant.Outline ->
                PieButtonColors(
                    state = state,
                    backgroundColor = Color.Transparent,
                    contentColor = PieTheme.colors.onSecondary,
                    iconColor = PieTheme.colors.primary
                )

            // The ghost variants pass a Transparent disabledBackgroundColor that matches their
            // Transparent backgroundColor.
            ButtonVariant.Ghost ->
                PieButtonColors(
                    state = state,
                    backgroundColor = Color.Transparent,
                    contentColor = PieTheme.colors.onSecondary,
                    iconColor = PieTheme.colors.primary,
                    disabledBackgroundColor = Color.Transparent,
                )

            ButtonVariant.Destructive ->
                PieButtonColors(
                    state = state,
                    backgroundColor = PieTheme.colors.error,
                    contentColor = PieTheme.colors.onError,
                )

            ButtonVariant.DestructiveGhost ->
                PieButtonColors(
                    state = state,
                    backgroundColor = Color.Transparent,
                    contentColor = PieTheme.colors.contentError,
                    disabledBackgroundColor = Color.Transparent,
                )

            ButtonVariant.Inverse ->
                PieButtonColors(
                    state = state,
                    backgroundColor = PieTheme.colors.inverse,
                    contentColor = PieTheme.colors.onSecondary,
                    iconColor = PieTheme.colors.primary,
                )

            // InverseOutline is the only variant that sets activeOverlayColor.
            ButtonVariant.InverseOutline ->
                PieButtonColors(
                    state = state,
                    backgroundColor = Color.Transparent,
                    contentColor = PieTheme.colors.onPrimary,
                    activeOverlayColor = PieTheme.colors.overlay,
                    iconColor = PieTheme.colors.primary,
                )

            ButtonVariant.InverseGhost ->
                PieButtonColors(
                    state = state,
                    backgroundColor = Color.Transparent,
                    contentColor = PieTheme.colors.onPrimary,
                    iconColor = PieTheme.colors.primary,
                    disabledBackgroundColor = Color.Transparent,
                )
        }

    /**
     * Every size and variant shares the theme's medium shape.
     */
    @Composable
    fun getShape(): Shape = PieTheme.shapes.medium

    @Composable
    fun outlineBorder(state: ButtonState): BorderStroke? =
        if (state is ButtonState.Disabled) null else BorderStroke(1.dp, PieTheme.colors.border)

    @Composable
    fun paddingValues(size: ButtonSize): PaddingValues =
        when (size) {
            // The vertical padding fits the minimum height: 56 − 2×14 leaves 28.dp for content,
            // and Medium's 48 − 2×10 also leaves 28.dp.
            ButtonSize.Large -> PaddingValues(
                horizontal = PieTheme.spacings.large,
                vertical = 14.dp,
            )
            ButtonSize.Medium -> PaddingValues(
                horizontal = PieTheme.spacings.large,
                vertical = 10.dp,
            )
            ButtonSize.SmallExpressive, ButtonSize.SmallProductive -> PaddingValues(
                horizontal = PieTheme.spacings.small,
                vertical = PieTheme.spacings.medium,
            )
            // ExtraSmall: 32 − 2×6 leaves 20.dp of content height.
            ButtonSize.ExtraSmall -> PaddingValues(
                horizontal = PieTheme.spacings.medium,
                vertical = 6.dp,
            )
        }

    @Composable
    fun iconPaddingValues(iconPosition: IconPosition): PaddingValues =
        PaddingValues(
            start = if (iconPosition == IconPosition.Trailing) PieTheme.spacings.medium else PieTheme.spacings.extraSmall,
            end = if (iconPosition == IconPosition.Leading) PieTheme.spacings.medium else PieTheme.spacings.extraSmall,
        )

    @Composable
    fun minSize(size: ButtonSize): DpSize =
        when (size) {
            ButtonSize.Large -> DpSize(56.dp, 56.dp)
            ButtonSize.Medium -> DpSize(48.dp, 48.dp)
            ButtonSize.SmallExpressive, ButtonSize.SmallProductive -> DpSize(40.dp, 40.dp)
            ButtonSize.ExtraSmall -> DpSize(32.dp, 32.dp)
        }

    @Composable
    fun iconSize(size: ButtonSize): Dp =
        when (size) {
            ButtonSize.Large, ButtonSize.Medium -> 24.dp
            ButtonSize.SmallExpressive, ButtonSize.SmallProductive -> 20.dp
            ButtonSize.ExtraSmall -> 16.dp
        }

    @Composable
    fun minHeight(size: ButtonSize): Dp = minSize(size).height

    @Composable
    fun minWidth(size: ButtonSize): Dp = minSize(size).width
}
