/*
 * Asks the user to confirm deleting an address. newInstance stores the caller's bundle as
 * arguments; the primary button hands the address back through the dialog callback, keyed by the
 * dialog tag. The tertiary button only logs and closes.
 */
package com.renvalio.addressbook.ui.address.fragment

import android.os.Bundle
import com.renvalio.logging.logDebug
import com.renvalio.widget.RenvaLioDialog

// The class itself provides the log tag used by logDebug
class DeleteAddressDialog : RenvaLioDialog(), () -> String by ({ "DeleteAddressDialog" }) {

    companion object {
        const val BUNDLE_ADDRESS = "BUNDLE_ADDRESS"

        @JvmStatic
        fun newInstance(args: Bundle): DeleteAddressDialog = DeleteAddressDialog().apply {
            arguments = args
        }
    }

    override fun onPrimaryButtonClick() {
        resolveCallBack().onDialogPrimaryButtonClick(tag,
            Bundle().apply {
                // Copies the address parcelable from the arguments under the same key; if there
                // are no arguments, the stored value is null.
                putParcelable(BUNDLE_ADDRESS, arguments?.getParcelable(BUNDLE_ADDRESS))
            })
        dismiss()
    }

    override fun onTertiaryButtonClick() {
        logDebug { "User said he doesn't want to delete the address" }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
