/*
 * Five spinner sizes, ordered by the diameters SpinnerTokens assigns them, from 16.dp to 48.dp.
 */
package app.pie.components

enum class SpinnerSize {
    ExtraSmall,
    Small,
    Medium,
    Large,
    ExtraLarge,
}
