/*
 * Shows one error dialog for an InfoError. ConnectionError gets its own title and body, while
 * HttpError and FsaError share generic text, and every case uses the same action label. The dialog
 * is tagged TAG_ERROR_DIALOG, so a call made while one is already on screen does nothing.
 */
package com.renvalio.restaurantinfo.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.renvalio.restaurantinfo.R
import com.renvalio.restaurantinfo.repository.InfoError
import com.renvalio.widget.RenvaLioDialog

internal class DialogBuilder(
    private val context: Context,
    private val fragmentManager: FragmentManager?
) {

    fun showErrorDialog(
        infoError: InfoError
    ) {
        // With no FragmentManager the whole call does nothing.
        fragmentManager?.let {
            val currentDialog = it.findFragmentByTag(TAG_ERROR_DIALOG)
            if (currentDialog != null) {
                // dialog already shows, bail
                return@let
            }

            // The when has no else branch, so a new InfoError subtype will not compile until it
            // gets a title and a body here.
            val title: String = when (infoError) {
                InfoError.ConnectionError -> context.getString(R.string.connection_error_dialog_title)
                is InfoError.HttpError,
                InfoError.FsaError -> context.getString(R.string.generic_error_dialog_title)
            }

            val body: String = when (infoError) {
                InfoError.ConnectionError -> context.getString(R.string.connection_error_dialog_body)
                is InfoError.HttpError,
                InfoError.FsaError -> context.getString(R.string.generic_error_dialog_body)
            }

            val dialog = RenvaLioDialog.newInstance(
                RenvaLioDialog.createArguments(
                    title = title,
                    body = body,
                    primaryCta = context.getString(R.string.generic_error_dialog_action)
                )
            )
            dialog.show(it, TAG_ERROR_DIALOG)
        }
    }

    companion object {

        /**
         * RestaurantInfoActivity.onDialogPrimaryButtonClick matches this tag to tell this dialog's
         * button from other dialogs.
         */
        const val TAG_ERROR_DIALOG = "error_dialog"
    }
}
