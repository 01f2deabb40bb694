/*
 * Hosts the sign-up form and moves the user on from it. A CreateAccountViewBinder owns the views
 * and reports user actions back through the Callback methods here, which forward them to the
 * fragment-scoped CreateAccountViewModel. That view model's LiveData drives the binder, and its
 * destinationData drives handleDestination. An activity-scoped AccountViewModel feeds SmartLock
 * results and challenge outcomes back in. Injection in onAttach must happen before either view
 * model is first read, because both delegates use viewModelFactory.
 */
package com.renvalio.authorization.ui.fragments.createaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renvalio.authorization.ui.AuthFeatures
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment
import com.renvalio.authorization.ui.fragments.createaccount.model.CreateAccountDestination
import com.renvalio.authorization.ui.fragments.createaccount.viewbinder.CreateAccountViewBinder
import com.renvalio.authorization.ui.fragments.createaccount.viewmodel.CreateAccountViewModel
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Saved-state key for hasMarketingBoxBeenPreTickedOnceAlready, so a recreated view does not
 * pre-tick the marketing box a second time.
 */
private const val STATE_PRE_TICKED = "STATE_PRE_TICKED"

/**
 * Sign-up with email and password, with the marketing consent the GDPR flow asks for. The global
 * registration feature picks which form is shown.
 */
class CreateAccountFragment : Fragment(), CreateAccountViewBinder.Callback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var passwordValidation: PasswordValidation

    @Inject
    lateinit var autoCompleteEmailHandler: AutoCompleteEmailHandler

    @Inject
    lateinit var authFeatures: AuthFeatures

    @Inject
    lateinit var deepLinkHost: DeepLinkHost

    @Inject
    lateinit var globalAccountRegistrationFeature: GlobalAccountRegistrationFeature

    /**
     * Lazy: built on first access with the injected factory, so it must not be read before
     * onAttach has run.
     */
    private val viewModel: CreateAccountViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the host activity, not to this fragment, so it outlives this screen and carries
     * SmartLock and challenge results into it.
     */
    private val accountViewModel: AccountViewModel by activityViewModels { viewModelFactory }

    private lateinit var viewBinder: CreateAccountViewBinder

    /**
     * False until the binder calls stopPreTick. It is passed with every GDPR state, so the binder
     * can tell whether it has already pre-ticked the box.
     */
    private var hasMarketingBoxBeenPreTickedOnceAlready = false

    /**
     * Injection comes before super.onAttach. A host that is not an AccountActivity throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        (context as AccountActivity).accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No saved state means this is the first creation, so the flag starts false.
        hasMarketingBoxBeenPreTickedOnceAlready = savedInstanceState?.getBoolean(STATE_PRE_TICKED) ?: false
        // The feature flag is read once, here. If it changes while the view exists, the form does
        // not switch until the view is rebuilt.
        viewBinder = CreateAccountViewBinder.createViewBinder(
            view,
            this,
            autoCompleteEmailHandler,
            passwordValidation,
            authFeatures,
            deepLinkHost,
            globalAccountRegistrationFeature.isFeatureEnabled
        )

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and a
        // recreated view does not collect a second set.
        with(viewModel) {
            uiStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleUiState(it) })
            autoFillButtonStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleAutoFillButton(it) })
            uiGdprStateData.observe(viewLifecycleOwner, Observer {
                viewBinder.handleGdprState(it, hasMarketingBoxBeenPreTickedOnceAlready)
            })
            credentialsData.observe(viewLifecycleOwner, Observer {
                viewBinder.setCredentials(it.name, it.lastName, it.email, it.password)
            })
            destinationData.observe(viewLifecycleOwner, Observer { handleDestination(it) })
        }
        with(accountViewModel) {
            smartLockConnectionStatusData.observe(viewLifecycleOwner, Observer {
                viewModel.handleSmartLockConnectionResult(it)
            })
            smartLockEventData.observe(viewLifecycleOwner, Observer { viewModel.handleSmartLockEvent(it) })
            // When the challenge screen reports back through the activity view model, this asks
            // the fragment view model to repeat the last create-account request.
            registerChallengeEventData.observe(viewLifecycleOwner, Observer {
                viewModel.repeatLastCreateAccountAfterChallenge(it)
            })
        }

        // The screen view is logged only on first creation, not after rotation or restore.
        if (savedInstanceState == null) {
            viewModel.logEvent(AuthEvent.SIGN_UP_SCREEN_VIEW)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_PRE_TICKED, hasMarketingBoxBeenPreTickedOnceAlready)
        super.onSaveInstanceState(outState)
    }

    private fun handleDestination(destination: CreateAccountDestination) {
        // For Challenge, ARG_ON_LOGIN false marks the challenge as coming from account creation.
        // ChallengeBundleValidator rejects the bundle if the challenge page is null or blank.
        when (destination) {
            is CreateAccountDestination.CreateAccount -> viewModel.createAccountInitiated(destination)
            is CreateAccountDestination.Challenge -> findNavController().navigate(
                R.id.action_createAccountFragment_to_challengeFragment,
                bundleOf(
                    ChallengeFragment.ARG_CHALLENGE to destination.challenge,
                    ChallengeFragment.ARG_ON_LOGIN to false
                )
            )
            // Both success branches read email and password from the binder when the destination
            // arrives, not from the original request.
            CreateAccountDestination.AutoLogin -> viewModel.handleAutoLoginSuccess(viewBinder.email, viewBinder.password)
            CreateAccountDestination.AccountCreatedButNotLoggedIn ->
                viewModel.handleCreateAccountSuccess(viewBinder.email, viewBinder.password)
            CreateAccountDestination.Finish -> (requireActivity() as AccountActivity).finishWithSuccess()
            // With inclusive false, popping to loginFragment leaves the login screen on top; if it
            // is not on the back stack, nothing is popped.
            CreateAccountDestination.GoToLogin -> findNavController().popBackStack(R.id.loginFragment, false)
            CreateAccountDestination.UserExists -> viewBinder.showUserExistsError()
            CreateAccountDestination.InvalidCredentials -> viewBinder.showInvalidCredentialsError()
            CreateAccountDestination.Failed -> viewBinder.showConnectFailedError()
        }
    }

    override fun logEvent(authEvent: AuthEvent) = viewModel.logEvent(authEvent)

    override fun sendFormEntryStartEventOnce() = viewModel.sendFormEntryStartEventOnce()

    override fun setActionBar(toolbar: Toolbar) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
    }

    override fun onCreateAccountButtonPressed(
        email: String,
        password: String,
        name: String,
        lastName: String?,
        wantsNewsLetter: Boolean
    ) {
        // The button does not start the request itself. It becomes a CreateAccount destination,
        // and createAccountInitiated is called only from handleDestination.
        viewModel.updateCreateAccountDestination(
            CreateAccountDestination.CreateAccount(
                email = email,
                password = password,
                name = name,
                lastName = lastName,
                wantsNewsLetter = wantsNewsLetter
            )
        )
    }

    override fun onLoginLinkClicked() {
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    override fun stopPreTick() {
        // Set once and never reset in this fragment; onSaveInstanceState carries it across
        // recreation.
        hasMarketingBoxBeenPreTickedOnceAlready = true
    }

    override fun onAutoFillButtonClicked() = viewModel.handleAutoFillClicked()
}
