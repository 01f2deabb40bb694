/*
 * Default callbacks that ChangePasswordViewBinder uses for its long toast and its snackbar; both
 * are marked VisibleForTesting and are replaceable through the binder's constructor.
 */
package com.renvalio.account.changepassword

import android.view.View
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import com.google.android.material.snackbar.Snackbar
import com.renvalio.account.R

@VisibleForTesting
val defaultShowToast: (
    View,
    Int
) -> Unit = { rootView, message -> Toast.makeText(
    rootView.context,
    message,
    Toast.LENGTH_LONG
).show() }

@VisibleForTesting
val defaultSnackBarLambda: (
    ChangePasswordViewBinder,
    View,
    Int,
    Boolean
) -> Unit = { viewBinder: ChangePasswordViewBinder,
              view: View,
              message: Int,
              showRetry: Boolean ->
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    if (showRetry) {
        // Retry calls onChangePasswordClicked again, which re-reads and revalidates the fields
        // rather than resending a stored request.
        snackbar.setAction(R.string.retry) { viewBinder.onChangePasswordClicked(null) }
    }
    snackbar.show()
}
