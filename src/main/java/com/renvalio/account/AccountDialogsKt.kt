/*
 * Builds and shows the account error dialog: buildDialogFragment fills a styled dialog with the
 * account read error title, the given message and an OK label, and showAccountInfoErrorDialog
 * attaches a listener and shows it.
 */
package com.renvalio.account

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.renvalio.dialogs.JEStyledDialogFragment

private fun Int.toTag(): String {
    return this.toString()
}

fun buildDialogFragment(context: Context, @StringRes message:Int) = JEStyledDialogFragment.newInstance(
        R.id.dialog_account_error,
        context.getString(R.string.account_read_error_title),
        context.getString(message),
        context.getString(R.string.OK),
        null,
        0,
        null,
        null
)

fun showAccountInfoErrorDialog(manager: FragmentManager?, fragment: JEStyledDialogFragment, listener: JEStyledDialogFragment.ConfirmDialogListener?){
    fragment.listener = listener
    // With a null manager the listener is still attached but nothing is shown; the tag is the
    // dialog id written as a decimal string.
    manager?.let {
        fragment.show(it, R.id.dialog_account_error.toTag())
    }
}
