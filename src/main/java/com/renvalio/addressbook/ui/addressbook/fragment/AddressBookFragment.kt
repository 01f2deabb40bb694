/*
 * Shows the saved addresses inside AddressBookActivity, with a view binder, a fragment-scoped view
 * model and the activity's shared view model working together. Taps reach this fragment through
 * the binder's callbacks and go straight to the fragment view model. That view model's UI state
 * drives the binder, and its activity events make the fragment either open the address editor for
 * a result or finish the activity with a result. The activity sends refresh and back-press
 * requests through its own view model. When the editor returns OK, the list is fetched again.
 */
package com.renvalio.addressbook.ui.addressbook.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivityViewModel
import com.renvalio.addressbook.ui.common.ActivityEvent
import com.renvalio.addressbook.ui.common.FragmentEvent
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.mapper.toDispatcherAddress
import com.renvalio.dispatcher.AddressBookDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The saved addresses. Depending on how the screen was opened, choosing one returns it to the
 * caller; every address can be edited, and a new one added.
 */
class AddressBookFragment : Fragment(), AddressBookViewBinder.Callback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Builds the intents that open the address editor, either empty for a new address or filled
     * with an existing one.
     */
    @Inject
    lateinit var addressBookDispatcher: Dispatcher.AddressBook

    /**
     * Scoped to this fragment; it turns the binder's callbacks into UI state and activity events.
     */
    private val viewModel: AddressBookFragmentViewModel by viewModels { viewModelFactory }

    /**
     * Shared with the hosting activity, which posts refresh and back-press events through it.
     */
    private val activityViewModel: AddressBookActivityViewModel by activityViewModels { viewModelFactory }

    private lateinit var viewBinder: AddressBookViewBinder

    /**
     * Injection runs before super.onAttach, so the factory is set before either view model
     * delegate can be read.
     */
    override fun onAttach(context: Context) {
        // The cast means only AddressBookActivity can host this screen.
        (context as AddressBookActivity).addressBookComponent.inject(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.global_fragment_address_book, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder gets this fragment as its callback, so taps come back into the overridden
        // methods at the end of the class.
        viewBinder = AddressBookViewBinder(view, this)
        // Bound to the view's lifecycle, so updates stop once the view is destroyed and resume on
        // a new view.
        viewModel.uiStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleUiState(it) })
        // Each event is unwrapped with getContentIfNotHandled, and a null content is skipped.
        viewModel.activityEventData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { handleActivityEvent(it) }
        })
        activityViewModel.fragmentEventData.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                FragmentEvent.RefreshAddresses -> viewModel.fetchAddresses()
                FragmentEvent.BackPressed -> viewModel.onBackPressed()
                // A null content does nothing.
                null -> Unit
            }
        })
    }

    /**
     * Either opens the address editor, expecting a result under REQUEST_CODE_ADDRESS, or ends the
     * host activity with a result for whoever opened it.
     */
    private fun handleActivityEvent(event: ActivityEvent) {
        val activity = requireActivity()
        when (event) {
            is ActivityEvent.OnNewAddress -> startActivityForResult(
                addressBookDispatcher.createAddressIntent(activity, null, event.requireGeocodeableAddress),
                REQUEST_CODE_ADDRESS
            )
            is ActivityEvent.OnEditAddress -> startActivityForResult(
                addressBookDispatcher.createAddressIntent(
                    activity,
                    event.consumerAddress.toDispatcherAddress(),
                    event.requireGeocodeableAddress
                ),
                REQUEST_CODE_ADDRESS
            )
            is ActivityEvent.OnActivityResultOk -> {
                // Hands the address and what was done with it back to the screen that opened the
                // address book.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra(AddressBookDispatcher.EXTRA_ADDRESS, event.address)
                        .putExtra(AddressBookDispatcher.EXTRA_ADDRESS_ACTION, event.action)
                )
                activity.finish()
            }
            is ActivityEvent.Cancelled -> {
                // Even a cancel tells the caller whether there was no selectable address.
                activity.setResult(
                    Activity.RESULT_CANCELED,
                    Intent().putExtra(AddressBookDispatcher.EXTRA_NO_SELECTABLE_ADDRESS, event.noSelectableAddressAvailable)
                )
                activity.finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A saved, edited or deleted address changes the list, so it is fetched again.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            viewModel.fetchAddresses()
        }
    }

    /**
     * Refresh, new-address, selection and edit callbacks all go straight to the view model, which
     * decides which state or event follows.
     */
    override fun refresh() = viewModel.fetchAddresses()

    override fun newAddressPromptClicked() = viewModel.goToNewAddress()

    override fun addressSelected(consumerAddress: ConsumerAddress) = viewModel.addressSelected(consumerAddress)

    override fun onEditAddress(consumerAddress: ConsumerAddress) = viewModel.onEditAddress(consumerAddress)

    private companion object {
        // Both editor launches use this code, so onActivityResult recognises either one.
        const val REQUEST_CODE_ADDRESS = 1
    }
}
