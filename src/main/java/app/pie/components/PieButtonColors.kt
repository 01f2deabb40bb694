/*
 * Supplies Material button colors chosen by a fixed ButtonState, ignoring the enabled flag that
 * Material passes in. Each color method maps the state to one color and wraps it in
 * rememberUpdatedState, so recomposing with new values updates the same State object. Optional
 * colors left null fall back to theme colors from the companion. Equality and hashing cover every
 * constructor value.
 */
package app.pie.components

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.theme.PieTheme

/**
 * iconColor defaults to contentColor and disabledIconColor to disabledContentColor, since a
 * default may refer to an earlier parameter; passing null for disabledIconColor still ends at the
 * theme disabled content color.
 */
internal class PieButtonColors(
    private val state: ButtonState,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val activeOverlayColor: Color? = null,
    private val iconColor: Color = contentColor,
    private val disabledBackgroundColor: Color? = null,
    private val disabledContentColor: Color? = null,
    private val disabledIconColor: Color? = disabledContentColor,
) : ButtonColors {
    /**
     * Represents the background color for this button, depending on [state].
     *
     * @param enabled not used; the color follows [state]
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            when (state) {
                is ButtonState.Enabled -> backgroundColor
                is ButtonState.Pressed -> (activeOverlayColor ?: DefaultActiveOverlayColor).compositeOver(backgroundColor)
                is ButtonState.Disabled -> disabledBackgroundColor ?: DefaultDisabledBackgroundColor
            },
        )
    }

    /**
     * Represents the content color for this button, depending on [state].
     *
     * @param enabled not used; the color follows [state]
     */
    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            when (state) {
                is ButtonState.Enabled -> contentColor
                is ButtonState.Pressed -> contentColor
                is ButtonState.Disabled -> disabledContentColor ?: DefaultDisabledContentColor
            },
        )
    }

    /**
     * Represents the icon color for this button, depending on [state].
     */
    @Composable
    fun iconColor(): State<Color> {
        return rememberUpdatedState(
            when (state) {
                is ButtonState.Enabled -> iconColor
                is ButtonState.Pressed -> iconColor
                is ButtonState.Disabled -> disabledIconColor ?: DefaultDisabledContentColor
            },
        )
    }

    /**
     * Compares all eight constructor values, in step with hashCode, so instances built from the
     * same inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PieButtonColors) return false

        if (state != other.state) return false
        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (activeOverlayColor != other.activeOverlayColor) return false
        if (iconColor != other.iconColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (disabledIconColor != other.disabledIconColor) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 hash over the same eight values, with 0 standing in for each
     * null color.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + (activeOverlayColor?.hashCode() ?: 0)
        result = 31 * result + (iconColor.hashCode())
        result = 31 * result + (disabledBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (disabledContentColor?.hashCode() ?: 0)
        result = 31 * result + (disabledIconColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PieButtonColors(" +
            "state=$state, " +
            "backgroundColor=$backgroundColor, " +
            "contentColor=$contentColor, " +
            "activeOverlayColor=$activeOverlayColor, " +
            "iconColor=$iconColor, " +
            "disabledBackgroundColor=$disabledBackgroundColor, " +
            "disabledContentColor=$disabledContentColor, " +
            "disabledIconColor=$disabledIconColor)"

    companion object {
        /**
         * These getters read PieTheme.colors and are composable, so they resolve only during
         * composition, as inside the color methods above.
         */
        @get:Composable
        val DefaultActiveOverlayColor: Color
            get() = PieTheme.colors.activeOverlay

        @get:Composable
        val DefaultDisabledBackgroundColor: Color
            get() = PieTheme.colors.disabledBackground

        @get:Composable
        val DefaultDisabledContentColor: Color
            get() = PieTheme.colors.disabledContent
    }
}
