/*
 * Default function values for account info feedback: a long toast, a long snackbar that can offer
 * retry, and an error dialog built from the read-error string, each taking its View as anchor or
 * context source.
 */
package com.renvalio.account.accountinfo

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.renvalio.account.R
import com.renvalio.account.buildDialogFragment
import com.renvalio.account.showAccountInfoErrorDialog

internal val defaultShowToast: (view: View, messageResId: Int) -> Unit = { view, messageResId ->
    Toast.makeText(view.context, messageResId, Toast.LENGTH_LONG).show()
}

internal val defaultShowSnackbar:
    (viewBinder: AccountInfoViewBinder, view: View, messageResId: Int, shouldDisplayRetry: Boolean) -> Unit =
    { viewBinder: AccountInfoViewBinder, view: View, messageResId: Int, shouldDisplayRetry: Boolean ->
        val snackbar = Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG).apply {
            // Without this flag the snackbar gets no action at all.
            if (shouldDisplayRetry) {
                // The listener's own view parameter shadows the outer one, so retry receives the
                // tapped action view.
                setAction(R.string.retry) { view ->
                    viewBinder.retryUpdateUser(view)
                }
            }
        }
        snackbar.show()
    }

/**
 * The binder is passed to the dialog helper along with the built fragment.
 */
internal val defaultShowDialog: (viewbinder: AccountInfoViewBinder, fragmentManager: FragmentManager, view: View) -> Unit =
    { viewbinder, fragmentManager, view ->
        val dialogFragment = buildDialogFragment(
            view.context,
            R.string.account_read_error_message
        )
        showAccountInfoErrorDialog(
            fragmentManager,
            dialogFragment,
            viewbinder
        )
    }
