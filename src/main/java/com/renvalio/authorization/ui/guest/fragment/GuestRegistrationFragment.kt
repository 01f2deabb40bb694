/*
 * Wires the guest registration form. The view binder reports input and validation outcomes through
 * its Callback, and each one is forwarded to GuestRegistrationFragmentViewModel. The model answers
 * with a ui state to render and with single-use error and success events. An OkAndFinish success
 * closes the hosting AccountActivity with success. The login and sign-up links go through the
 * navigation graph instead of the view model.
 */
package com.renvalio.authorization.ui.guest.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.guest.fragment.model.GuestSuccess
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Creates a guest account (name and email only) so checkout can go on without a full sign-up.
 */
class GuestRegistrationFragment : Fragment(), GuestRegistrationFragmentViewBinder.Callback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var deepLinkHost: DeepLinkHost

    private val viewModel: GuestRegistrationFragmentViewModel by viewModels { viewModelFactory }

    private lateinit var viewBinder: GuestRegistrationFragmentViewBinder

    override fun onAttach(context: Context) {
        (context as AccountActivity).accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_guest_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder = GuestRegistrationFragmentViewBinder(view, this, deepLinkHost)
        viewModel.uiStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleUiState(it) })
        // The error is passed to the binder only the first time the event is read; a consumed
        // event gives null and is ignored.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { viewBinder.handleError(it) }
        })
        viewModel.successEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                GuestSuccess.OkAndFinish -> (requireActivity() as AccountActivity).finishWithSuccess()
                null -> Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, not only the first one.
        viewModel.onResume()
    }

    override fun onLoginClicked() {
        // Returns to the login entry already on the back stack instead of pushing a new one.
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    override fun onSignUpClicked() {
        // Sign-up uses a global action, the same one the login screen uses.
        findNavController().navigate(R.id.action_global_createAccountFragment)
    }

    override fun onInvalidFistName() = viewModel.onInvalidFirstName()

    override fun onInvalidLastName() = viewModel.onInvalidLastName()

    override fun onInvalidEmail() = viewModel.onInvalidEmail()

    override fun onFirstNameTextChanged() = viewModel.onFirstNameChange()

    override fun onCreateGuestAccount(displayCreateGuestAccount: DisplayCreateGuestAccount) =
        viewModel.proceedCreateGuestAccount(displayCreateGuestAccount)
}
