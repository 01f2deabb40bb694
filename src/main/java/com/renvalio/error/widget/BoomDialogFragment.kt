package com.renvalio.error.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvalio.error.BoomOptions

/**
 * Shows Boom options as a dialog: the cause's title and description, and up to three actions as
 * its buttons (positive, negative, neutral in the order added). Each button closes the dialog.
 * Recreated by the system without its options, it closes itself.
 */
class BoomDialogFragment : DialogFragment() {

    internal var options: BoomOptions? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = options ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(options.cause.getTitle())
            .setMessage(options.cause.getDescription())
        options.actions.forEachIndexed { index, (action, listener) ->
            when (index) {
                0 -> builder.setPositiveButton(action.getTitle()) { _, _ -> listener.onClick(action) }
                1 -> builder.setNegativeButton(action.getTitle()) { _, _ -> listener.onClick(action) }
                2 -> builder.setNeutralButton(action.getTitle()) { _, _ -> listener.onClick(action) }
            }
        }
        return builder.create()
    }

    companion object {
        const val TAG = "BoomDialogFragment"
    }
}
