package com.renvalio.orders.ui.orderdetails.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renvalio.orders.R

/**
 * Asks the user to get updates on an order in flight as push notifications. Button clicks go to
 * the listener given to show; once recreated, to the one its host sets again.
 */
class PushNotificationConsentDialog : DialogFragment() {

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.orders_push_consent_dialog_title)
            .setMessage(R.string.orders_push_consent_dialog_message)
            .setPositiveButton(R.string.orders_push_consent_dialog_positive) { _, _ -> listener?.onPushNotificationConsentGiven() }
            .setNegativeButton(R.string.orders_push_consent_dialog_negative) { _, _ -> listener?.onPushNotificationConsentDeclined() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPushNotificationConsentDeclined()
    }

    interface Listener {

        fun onPushNotificationConsentGiven()

        fun onPushNotificationConsentDeclined()
    }

    companion object {

        const val TAG = "PushNotificationConsentDialog"

        /**
         * Does nothing without a fragment manager, or once its state is saved.
         */
        fun show(fragmentManager: FragmentManager?, listener: Listener) {
            if (fragmentManager == null || fragmentManager.isStateSaved) {
                return
            }
            val dialog = PushNotificationConsentDialog()
            dialog.listener = listener
            dialog.show(fragmentManager, TAG)
        }
    }
}
