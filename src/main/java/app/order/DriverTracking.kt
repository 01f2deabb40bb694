/*
 * Carries a single flag saying whether driver tracking is possible.
 */
package app.order

data class DriverTracking(
    val isCapable: Boolean
)
