package com.renvalio.orders.ui.orderdetails.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renvalio.orders.R

/**
 * Asks the user to rate the app in the Play Store after a successful order. Button clicks go to
 * the listener given to show; after recreation, to the one its host sets again.
 */
class RateAppDialog : DialogFragment() {

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.orders_rate_app_dialog_title)
            .setMessage(R.string.orders_rate_app_dialog_message)
            .setPositiveButton(R.string.orders_rate_app_dialog_positive) { _, _ -> listener?.onRateAppAccepted() }
            .setNegativeButton(R.string.orders_rate_app_dialog_negative) { _, _ -> listener?.onRateAppDeclined() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onRateAppDeclined()
    }

    interface Listener {

        fun onRateAppAccepted()

        fun onRateAppDeclined()
    }

    companion object {

        const val TAG = "RateAppDialog"

        /**
         * Does nothing without a fragment manager, or once its state is saved.
         */
        fun show(fragmentManager: FragmentManager?, listener: Listener) {
            if (fragmentManager == null || fragmentManager.isStateSaved) {
                return
            }
            val dialog = RateAppDialog()
            dialog.listener = listener
            dialog.show(fragmentManager, TAG)
        }
    }
}
