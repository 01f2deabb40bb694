/*
 * Turns the address book screen's activity result into a listener call. An OK result becomes
 * either a deletion or a selected address, and any other result becomes a cancellation that may
 * report that no address was selectable. Set listener before results arrive, because the default
 * no-op listener silently drops them.
 */
package com.renvalio.checkout.ui.activityresultdelegates

import android.app.Activity
import android.content.Intent
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.mapper.toConsumerAddress
import com.renvalio.dispatcher.Dispatcher.AddressBook.Args.Address
import com.renvalio.dispatcher.Dispatcher.AddressBook.Args.AddressAction
import javax.inject.Inject

class AddressBookActivityResultDelegate @Inject constructor() {
    companion object {
        const val REQUEST_CODE_ADDRESS_BOOK = 201
    }

    var listener: AddressBookActivityResultListener = AddressBookActivityResultListener.NO_OP

    interface AddressBookActivityResultListener {
        fun onAddressSelected(address: ConsumerAddress)

        fun onAddressDeleted()

        fun onAddressBookCancelled(noSelectableAddress: Boolean)

        companion object {
            val NO_OP = object : AddressBookActivityResultListener {
                override fun onAddressSelected(address: ConsumerAddress) {}

                override fun onAddressDeleted() {}

                override fun onAddressBookCancelled(noSelectableAddress: Boolean) {}
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so several delegates can receive the same
        // callback.
        if (requestCode == REQUEST_CODE_ADDRESS_BOOK) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra, or one that is not an AddressAction, falls to the else branch,
                // so every OK result that is not DELETE is treated as a selection.
                when (data?.getSerializableExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION") as? AddressAction) {
                    AddressAction.DELETE -> listener.onAddressDeleted()
                    else -> listener.onAddressSelected(
                        data!!.getParcelableExtra<Address>("com.renvalio.app.IntentCreator.EXTRA_ADDRESS")!!.toConsumerAddress()
                    )
                }
            } else {
                // A null intent and a missing extra both give false.
                val noSelectableAddress = data?.getBooleanExtra("com.renvalio.app.IntentCreator.EXTRA_NO_SELECTABLE_ADDRESS", false)
                    ?: false
                listener.onAddressBookCancelled(noSelectableAddress = noSelectableAddress)
            }
        }
    }
}
