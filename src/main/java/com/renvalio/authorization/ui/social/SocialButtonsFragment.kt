/*
 * Binds the layout's two social buttons to the delegates that SocialLoginViewModel publishes. A
 * tap hands this fragment and the delegate to the view model, and the provider's reply comes back
 * through onActivityResult, which is passed on to the view model unchanged. Outcomes arrive as a
 * single-use event: a success goes to the activity-wide AccountViewModel, failures show a toast,
 * and a cancellation does nothing. Button state reaches the parent fragment only when that parent
 * implements SocialFragmentHost.
 */
package com.renvalio.authorization.ui.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.Toaster
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegate
import com.renvalio.authorization.ui.social.delegates.SocialLoginResult
import com.renvalio.authorization.ui.social.delegates.SocialLoginType
import com.renvalio.authorization.ui.social.vm.SocialLoginViewModel
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The Google and Facebook buttons, shown inside the login and sign-up screens. Only the providers
 * that have a delegate get a button; a successful social login goes on through AccountViewModel.
 */
class SocialButtonsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val socialLoginViewModel: SocialLoginViewModel by viewModels { viewModelFactory }

    private val accountViewModel: AccountViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        (context as AccountActivity).accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_social_buttons, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fixed map of the layout's two buttons; a provider type without an entry here never
        // gets a button, even if a delegate exists for it.
        val buttons = mapOf<SocialLoginType, Button>(
            SocialLoginType.GOOGLE to view.findViewById<Button>(R.id.button_login_google),
            SocialLoginType.FACEBOOK to view.findViewById<Button>(R.id.button_login_facebook)
        )

        socialLoginViewModel.socialLoginDelegatesData.observe(viewLifecycleOwner, Observer { delegates ->
            buttons.forEach { (type, button) -> bindButton(button, delegates[type]) }
        })
        socialLoginViewModel.socialButtonsUiStateData.observe(viewLifecycleOwner, Observer { state ->
            (parentFragment as? SocialFragmentHost)?.handleSocialButtonsUiState(state)
        })
        socialLoginViewModel.socialLoginResultEvent.observe(viewLifecycleOwner, Observer { event ->
            when (val result = event.getContentIfNotHandled()) {
                is SocialLoginResult.Success -> accountViewModel.onSocialLogin(result)
                is SocialLoginResult.NeedsEmailPermission ->
                    Toaster.lng(view.context, R.string.auth_toast_social_email_permission)
                is SocialLoginResult.Error -> Toaster.lng(view.context, R.string.auth_toast_network_error)
                is SocialLoginResult.Cancelled, null -> Unit
            }
        })
    }

    private fun bindButton(button: Button, delegate: SocialLoginDelegate?) {
        // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
        button.visibility = if (delegate == null) View.GONE else View.VISIBLE
        // The listener is set either way; with no delegate a tap does nothing.
        button.setOnClickListener {
            delegate?.let { socialLoginViewModel.connectToSocialLoginProvider(this, it) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, and every result this fragment receives is passed on without filtering
        // by request code.
        socialLoginViewModel.onActivityResult(requestCode, resultCode, data)
    }
}
