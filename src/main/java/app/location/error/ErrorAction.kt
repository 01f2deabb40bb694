/*
 * Defines the buttons offered on location error screens; each constant holds the string resource
 * for its label and exposes it as the LabelledAction label id.
 */
package app.location.error

import actions.LabelledAction
import androidx.annotation.StringRes
import location.R

enum class ErrorAction(
    @StringRes
    private val actionTextRes: Int
) : LabelledAction {
    SETTINGS(R.string.error_settings_action),
    CANCEL(R.string.error_cancel_action),
    RETRY(R.string.error_retry_action),
    ALLOW_PRECISE_LOCATION(R.string.error_update_permissions_action),
    OK(R.string.location_ok);

    override val labelId: Int
        @StringRes
        get() = actionTextRes
}
