/*
 * Runs the login screen as a relay between its view binder, its own LoginViewModel and the
 * activity-wide AccountViewModel. User actions arrive through the LoginViewBinder.Callback methods
 * and are forwarded to LoginViewModel. That model's LiveData drives what the binder shows and,
 * through destinationData, what the fragment does next. AccountViewModel's SmartLock,
 * connect-result and challenge streams are fed back into LoginViewModel, so a login goes out
 * through AccountViewModel.onLogin and its outcome comes back to LoginViewModel. Injection in
 * onAttach must come before either view model is read, because both delegates use the injected
 * factory.
 */
package com.renvalio.authorization.ui.fragments.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.common.SocialButtonsUiState
import com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment
import com.renvalio.authorization.ui.fragments.login.model.LoginDestination
import com.renvalio.authorization.ui.fragments.login.viewmodel.LoginViewModel
import com.renvalio.authorization.ui.social.SocialFragmentHost
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.smartlock.PlayServicesChecker
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The start screen of the account graph: email and password login, with the social buttons, the
 * SmartLock auto-fill and the ways on to sign-up and forgotten password.
 */
class LoginFragment : Fragment(), LoginViewBinder.Callback, SocialFragmentHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var autoCompleteEmailHandler: AutoCompleteEmailHandler

    @Inject
    lateinit var playServicesChecker: PlayServicesChecker

    @Inject
    lateinit var deepLinkHost: DeepLinkHost

    /**
     * Scoped to this fragment; the factory is read only on first access, which has to come after
     * onAttach has injected it.
     */
    private val loginViewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it is the same instance the other screens of AccountActivity use,
     * and its streams are not tied to this fragment.
     */
    private val accountViewModel: AccountViewModel by activityViewModels { viewModelFactory }

    private lateinit var viewBinder: LoginViewBinder

    override fun onAttach(context: Context) {
        // The cast means only AccountActivity can host this screen.
        (context as AccountActivity).accountComponent.inject(this)
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle step reads them.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new binder is made for each new view, so it always holds the current layout; it calls
        // back into this fragment through Callback.
        viewBinder = LoginViewBinder(view, this, autoCompleteEmailHandler, deepLinkHost)

        // Without Play services no saved account can be offered, so SmartLock must not sign in on
        // its own either.
        if (!playServicesChecker.isPlayServicesAvailable(view.context)) {
            loginViewModel.disableSmartLockAutoSignIn()
        }

        // Every observer is tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and added again for the next view rather than stacked.
        with(loginViewModel) {
            loginUiStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleLoginUiState(it) })
            autoFillButtonStateData.observe(viewLifecycleOwner, Observer { viewBinder.handleAutoFillButton(it) })
            credentialsData.observe(viewLifecycleOwner, Observer { viewBinder.setCredentials(it.email, it.password) })
            errorData.observe(viewLifecycleOwner, Observer { viewBinder.showError(it) })
            destinationData.observe(viewLifecycleOwner, Observer { handleDestination(it) })
        }
        with(accountViewModel) {
            // Activity-level results are only relayed here; deciding what they mean is left to
            // LoginViewModel.
            smartLockConnectionStatusData.observe(viewLifecycleOwner, Observer {
                loginViewModel.handleSmartLockConnectionResult(it)
            })
            smartLockEventData.observe(viewLifecycleOwner, Observer { loginViewModel.handleSmartLockEvent(it) })
            connectResultData.observe(viewLifecycleOwner, Observer {
                // The email and password are read from the form when the result arrives, not when
                // the login was started.
                loginViewModel.onConnectResult(it, viewBinder.email, viewBinder.password)
            })
            loginChallengeEventData.observe(viewLifecycleOwner, Observer {
                loginViewModel.repeatLastLoginAfterChallenge(it)
            })
        }

        // A null savedInstanceState means first creation, so a view rebuilt after a configuration
        // change does not log a second screen view.
        if (savedInstanceState == null) {
            loginViewModel.logEvent(AuthEvent.LOGIN_SCREEN_VIEW)
        }
    }

    /**
     * Each destination maps to one action: start a login, open the challenge screen, or close the
     * activity with success.
     */
    private fun handleDestination(destination: LoginDestination) {
        when (destination) {
            is LoginDestination.Login -> {
                // LoginViewModel learns whether this is a SmartLock login before the request is
                // handed to AccountViewModel.
                loginViewModel.loginInitiated(destination.smartLockLogin)
                accountViewModel.onLogin(
                    Credentials.RenvaLioLogin(destination.email, destination.password, destination.challengeAnswer)
                )
            }
            is LoginDestination.Challenge -> findNavController().navigate(
                R.id.action_loginFragment_to_challengeFragment,
                bundleOf(
                    ChallengeFragment.ARG_CHALLENGE to destination.challenge,
                    ChallengeFragment.ARG_ON_LOGIN to true
                )
            )
            // Assumes the host is AccountActivity, as onAttach already requires.
            LoginDestination.Finish -> (requireActivity() as AccountActivity).finishWithSuccess()
        }
    }

    override fun navigateToForgotPasswordClicked() {
        // The email argument is whatever the binder offers, possibly null, under a literal key the
        // receiving screen has to read with the same string.
        findNavController().navigate(
            R.id.action_global_resetPasswordFragment,
            bundleOf("INTENT_EXTRA_PRE_FILL_EMAIL" to viewBinder.preFilledValidEmailOrNull)
        )
    }

    override fun navigateToCreateAccountClicked() {
        findNavController().navigate(R.id.action_global_createAccountFragment)
    }

    override fun onAutoFillButtonClicked() {
        loginViewModel.showSmartLockAccountSuggestions()
    }

    override fun onLoginWithEmailClicked(username: String, password: String) {
        loginViewModel.onLoginWithEmail(username, password)
    }

    override fun sendFormEntryStartEventOnce() {
        loginViewModel.sendFormEntryStartEventOnce()
    }

    override fun logEvent(authEvent: AuthEvent) {
        loginViewModel.logEvent(authEvent)
    }

    /**
     * Called by the child SocialButtonsFragment through SocialFragmentHost; the state goes
     * straight to the binder.
     */
    override fun handleSocialButtonsUiState(socialButtonsUiState: SocialButtonsUiState) {
        viewBinder.handleSocialButtonsUiState(socialButtonsUiState)
    }
}
