/*
 * Spinner color roles, which SpinnerTokens.color maps to brand, onSecondary and contentInverse.
 */
package app.pie.components

enum class SpinnerVariant {
    Brand,
    Secondary,
    Inverse,
}
