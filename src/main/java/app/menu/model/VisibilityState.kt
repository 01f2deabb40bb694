/*
 * Either Hidden or Visible, and only Visible carries checked, discount and error data, with
 * hasError defaulting to false.
 */
package app.menu.model

sealed interface VisibilityState {
    object Hidden : VisibilityState
    data class Visible(
        val isChecked: Boolean,
        val discountValue: Double,
        val hasError: Boolean = false
    ) : VisibilityState
}
