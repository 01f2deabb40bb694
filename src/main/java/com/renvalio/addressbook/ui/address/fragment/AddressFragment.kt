/*
 * Runs the screen for adding, editing and deleting one address inside AddressActivity, whose
 * address component injects this fragment's dependencies. onViewCreated builds an
 * AddressViewBinder around the inflated layout and passes it a ViewListener for user actions. It
 * then routes the view model's LiveData streams either to the binder for UI and geocode states or
 * to handlers for result and error events. A result event shows success and finishes the activity
 * with RESULT_OK and an intent holding the action and, for add and update, the address. Back
 * presses and the home button finish it with RESULT_CANCELED, and deletion first passes through a
 * confirmation dialog that calls back here.
 */
package com.renvalio.addressbook.ui.address.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.renvalio.addressbook.ui.BaseFragment
import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.address.AddressResultEvent
import com.renvalio.addressbook.ui.address.AddressScreenConfiguration
import com.renvalio.addressbook.ui.address.DisplayAddress
import com.renvalio.addressbook.ui.address.ErrorEvent
import com.renvalio.addressbook.ui.address.HintProvider
import com.renvalio.addressbook.ui.address.UserInputValidator
import com.renvalio.addressbook.ui.address.ViewsConfiguration
import com.renvalio.addressbook.ui.address.activity.AddressActivity
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent
import com.renvalio.addressbook.ui.common.exhaustive
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.logging.logDebug
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.widget.RenvaLioDialog
import com.renvalio.widget.RenvaLioDialogCallback

import javax.inject.Inject

private const val TAG_DELETE_DIALOG_FRAGMENT = "TAG_DELETE_DIALOG"
/**
 * Key for the address placed in the delete dialog's arguments; onDialogPrimaryButtonClick expects
 * the address under this key in the returned payload.
 */
private const val BUNDLE_ADDRESS = "BUNDLE_ADDRESS"
/**
 * Key for the prepopulate flag, written in onSaveInstanceState and read in restoreState.
 */
private const val STATE_PREPOPULATE = "STATE_PREPOPULATE"
/**
 * Keys under which finishWithResult stores the address and the address action in the result
 * intent.
 */
private const val EXTRA_ADDRESS = "com.renvalio.app.IntentCreator.EXTRA_ADDRESS"
private const val EXTRA_ADDRESS_ACTION = "com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION"

@Suppress("TooManyFunctions")
class AddressFragment : BaseFragment(), RenvaLioDialogCallback, () -> String {

    @field:Inject
    internal lateinit var addressScreenConfiguration: AddressScreenConfiguration

    @field:Inject
    internal lateinit var hintProvider: HintProvider

    @field:Inject
    internal lateinit var userInputValidator: UserInputValidator

    @field:Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @field:Inject
    internal lateinit var viewsConfiguration: ViewsConfiguration

    /**
     * Created lazily on first access and scoped to this fragment; the first access is in
     * onViewCreated, after onAttach has injected viewModelFactory.
     */
    private val viewModel: AddressFragmentViewModel by viewModels { viewModelFactory }

    private lateinit var viewBinder: AddressViewBinder
    /**
     * Passed to AddressViewBinder at construction and set to true through
     * stopPrePopulatingAddressFields; it is saved with the instance state so a recreated binder
     * receives true once prepopulation has happened.
     */
    private var hasAddressBeenPrePopulatedOnceAlready = false

    /**
     * The cast requires the host to be AddressActivity; any other host throws ClassCastException.
     */
    override fun injectDependencies(context: Context) {
        (context as AddressActivity).addressComponent
            .inject(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are already set when later
        // callbacks read them.
        injectDependencies(context)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.global_fragment_address, container, false)

    override fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) =
        when (fragmentTag) {
            // A null payload throws NullPointerException, and a payload without an address under
            // BUNDLE_ADDRESS throws IllegalArgumentException; other tags are only logged.
            TAG_DELETE_DIALOG_FRAGMENT -> payload!!.let {
                val parcelable = it.getParcelable<ConsumerAddress?>(BUNDLE_ADDRESS)
                parcelable ?: throw IllegalArgumentException(
                    "We should be getting back a payload with the address to be deleted"
                )
                viewModel.deleteAddress(parcelable)
            }
            // Add more tags here if you need more dialogs for this screen.
            else -> logDebug { "Add more tags here if you need more dialogs for this screen." }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_PREPOPULATE, hasAddressBeenPrePopulatedOnceAlready)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag must be restored before the binder is built, because the binder takes its value
        // at construction.
        restoreState(savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again with the next view.
        registerBackPressHandler()
        val listener = ViewListener()
        viewBinder = AddressViewBinder(
            view,
            listener,
            viewsConfiguration,
            userInputValidator,
            hintProvider,
            addressScreenConfiguration,
            hasAddressBeenPrePopulatedOnceAlready
        )
        // Each observer is tied to the view lifecycle, so a recreated view registers fresh
        // observers without keeping the old binder alive.
        viewModel.run {
            uiStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleUiState(it) })
            geoCodeErrorStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleGeocodeErrorState(it) })
            addressResultEventData.observe(viewLifecycleOwner, Observer { handleResultEvent(it) })
            errorEventData.observe(viewLifecycleOwner, Observer { handleErrorEvent(it) })
        }
    }

    /**
     * Callback to implement interactions from the address input view.
     */
    inner class ViewListener : AddressViewBinder.Callback {

        override fun homeButtonClicked() {
            cancelAndClose()
        }

        override fun stopPrePopulatingAddressFields() {
            // Only ever set to true here; nothing in this class resets it to false.
            hasAddressBeenPrePopulatedOnceAlready = true
        }

        override fun track(trackingEvent: AddressTrackingEvent) {
            viewModel.track(trackingEvent)
        }

        override fun saveAddress(displayAddress: DisplayAddress) {
            viewModel.proceedToSaveAddress(displayAddress)
        }

        override fun deleteAddressClicked(consumerAddress: ConsumerAddress) {
            // The dialog goes into the fragment manager that holds this fragment, where
            // showDeleteConfirmation checks for an existing copy.
            showDeleteConfirmation(requireFragmentManager(), consumerAddress)
        }
    }

    private fun cancelAndClose() {
        viewModel.track(AddressTrackingEvent.Cancel)
        // Sets RESULT_CANCELED with no intent, so no address or action reaches the caller.
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    /**
     * Show success and finish with the given result event.
     */
    private fun handleResultEvent(event: SingleLiveEvent<AddressResultEvent>) {
        // getContentIfNotHandled yields the event only once, so a re-observed value after recreation
        // does not finish the activity a second time.
        event.getContentIfNotHandled()?.let {
            viewBinder.showSuccess()
            finishWithResult(it)
        }
    }

    /**
     * Show the error carried by the given error event.
     */
    private fun handleErrorEvent(event: SingleLiveEvent<ErrorEvent>) {
        // As with result events, each error is shown only once even if the observer receives the
        // same event again.
        event.getContentIfNotHandled()?.let { viewBinder.showError(it) }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // getBoolean gives false when the key is absent, and nothing changes on a first launch
            // with a null bundle.
            hasAddressBeenPrePopulatedOnceAlready = it.getBoolean(STATE_PREPOPULATE)
        }
    }

    /**
     * Set the activity result and finish the activity.
     * The address action depends on the given result event.
     */
    private fun finishWithResult(event: AddressResultEvent) {
        val resultIntent = Intent()
        // exhaustive makes this when an expression, so a new AddressResultEvent subtype fails
        // to compile until it is handled here.
        when (event) {
            is AddressResultEvent.OnResultUpdate -> {
                resultIntent.putExtra(EXTRA_ADDRESS, event.address)
                    .putExtra(EXTRA_ADDRESS_ACTION, Dispatcher.AddressBook.Args.AddressAction.UPDATE)
            }
            is AddressResultEvent.OnResultAdd -> {
                resultIntent.putExtra(EXTRA_ADDRESS, event.address)
                    .putExtra(EXTRA_ADDRESS_ACTION, Dispatcher.AddressBook.Args.AddressAction.ADD)
            }
            is AddressResultEvent.OnResultDelete -> {
                // Delete results carry only the action and no address.
                resultIntent.putExtra(EXTRA_ADDRESS_ACTION, Dispatcher.AddressBook.Args.AddressAction.DELETE)
            }
        }.exhaustive

        // Finishing right after setting the result makes RESULT_OK and this intent the activity's
        // final result.
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * Will cancel and close the activity if the user do presses back.
     * Only active when this fragment is visible.
     */
    private fun registerBackPressHandler() {
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher

        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    cancelAndClose()
                }
            }
        )
    }

    private fun showDeleteConfirmation(fragmentManager: FragmentManager, address: ConsumerAddress) {
        // Rapid repeated taps find the existing dialog by tag and only log, so confirmation
        // dialogs do not pile up.
        val isDialogAlreadyShowing = fragmentManager.findFragmentByTag(TAG_DELETE_DIALOG_FRAGMENT)
        if (isDialogAlreadyShowing == null) {
            val bundle = RenvaLioDialog.createArguments(
                getString(R.string.global_address_book_dialog_remove_address_title),
                getString(R.string.global_address_book_dialog_remove_address_desc),
                getString(R.string.global_address_book_dialog_remove_address_button_yes),
                null,
                getString(R.string.global_address_book_dialog_remove_address_button_no),
                null,
                false
            ).apply {
                // The address travels in the dialog arguments so the primary button callback can
                // delete it without keeping it in this fragment.
                putParcelable(BUNDLE_ADDRESS, address)
            }
            val dialog = DeleteAddressDialog.newInstance(bundle).apply {
                // The target is this fragment, which implements RenvaLioDialogCallback and handles
                // the primary button for this tag.
                setTargetFragment(this@AddressFragment, 0)
            }
            dialog.show(fragmentManager, TAG_DELETE_DIALOG_FRAGMENT)
        } else {
            logDebug { "Dialog is already showing." }
        }
    }

    /**
     * Returns the fixed name "AddressFragment" whenever this fragment is invoked as a () ->
     * String.
     */
    override fun invoke(): String = "AddressFragment"
}
