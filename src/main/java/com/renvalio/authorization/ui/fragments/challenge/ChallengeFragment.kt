package com.renvalio.authorization.ui.fragments.challenge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.fragments.challenge.interactor.ChallengeBundleValidator
import com.renvalio.authorization.ui.fragments.challenge.viewmodel.ChallengeViewModel
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Shows the recaptcha page the server sent with a challenge. The page hands its answer to
 * onChallengeAnswer; the login or sign-up that was challenged is then repeated with it, and this
 * screen closes.
 */
class ChallengeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var networkConfiguration: NetworkConfiguration

    @Inject
    lateinit var challengeBundleValidator: ChallengeBundleValidator

    private val challengeViewModel: ChallengeViewModel by viewModels { viewModelFactory }

    private val accountViewModel: AccountViewModel by activityViewModels { viewModelFactory }

    private val onLogin: Boolean get() = requireArguments().getBoolean(ARG_ON_LOGIN, true)

    override fun onAttach(context: Context) {
        (context as AccountActivity).accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_challenge, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                challengeViewModel.onChallengeCancelled(onLogin)
                findNavController().popBackStack()
            }
        })

        when (val challenge = challengeBundleValidator(arguments)) {
            // Without a page there is nothing to answer, so the screen goes back at once.
            is Result.Error -> findNavController().popBackStack()
            is Result.Success -> {
                val webView: WebView = view.findViewById(R.id.webview_challenge)
                webView.settings.javaScriptEnabled = true
                webView.addJavascriptInterface(ChallengeAnswerInterface(), JAVASCRIPT_INTERFACE_NAME)
                // The page is loaded as if from the login host, which the recaptcha key is
                // registered for.
                webView.loadDataWithBaseURL(networkConfiguration.loginApiUrl, challenge.value, "text/html", "utf-8", null)
                if (savedInstanceState == null) {
                    challengeViewModel.onChallengeShown(onLogin)
                }
            }
        }
    }

    private fun onChallengeAnswer(answer: String) {
        challengeViewModel.onChallengeAnswered(onLogin)
        // The screen underneath repeats its request once it is back on top.
        findNavController().popBackStack()
        if (onLogin) {
            accountViewModel.repeatLoginWithChallengeAnswer(answer)
        } else {
            accountViewModel.repeatRegisterWithChallengeAnswer(answer)
        }
    }

    private inner class ChallengeAnswerInterface {
        // Called by the page on a background thread, so the answer is handed to the main thread.
        @JavascriptInterface
        fun onChallengeAnswer(answer: String) {
            view?.post { this@ChallengeFragment.onChallengeAnswer(answer) }
        }
    }

    companion object {
        const val ARG_CHALLENGE = "ARG_CHALLENGE"
        const val ARG_ON_LOGIN = "ARG_ON_LOGIN"
        const val JAVASCRIPT_INTERFACE_NAME = "ChallengeHost"
    }
}
