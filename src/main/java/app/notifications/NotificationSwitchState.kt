/*
 * Holds a notification switch result, with every field optional and defaulting to null.
 */
package app.notifications

data class NotificationSwitchState(
    val changed: Boolean? = null,
    val switchType: SwitchType? = null,
    val state: Boolean? = null,
    val error: Boolean? = null
)
