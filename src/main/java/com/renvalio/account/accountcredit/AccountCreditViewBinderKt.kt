/*
 * Default UI callbacks for the account-credit screen: a long snackbar that can offer a retry, and
 * an error dialog shown through the fragment manager. Each callback takes the view binder, so its
 * action can call back into it.
 */
package com.renvalio.account.accountcredit

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.renvalio.account.R
import com.renvalio.account.buildDialogFragment
import com.renvalio.account.showAccountInfoErrorDialog

@VisibleForTesting
internal val defaultShowSnackbar: (AccountCreditViewBinder, View, Int, Boolean) -> Unit =
    { viewbinder, view, stringId, isRetry ->
        val snackBar = Snackbar.make(view, stringId, Snackbar.LENGTH_LONG)
        if (isRetry) {
            // Tapping retry calls applyPaycode on the same binder that raised the snackbar.
            snackBar.setAction(R.string.retry) {
                viewbinder.applyPaycode()
            }
        }
        snackBar.show()
    }

@VisibleForTesting
internal val defaultShowDialog: (AccountCreditViewBinder, FragmentManager, View, Int) -> Unit =
    { viewBinder, fragmentManager, view, stringId ->
        val dialog = buildDialogFragment(view.context, stringId)
        fragmentManager.showAccountInfoErrorDialog(dialog, viewBinder)
    }
