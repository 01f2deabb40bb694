/*
 * Drives a deep-link screen: it turns the launching intent into a URI, asks DeepLinkViewModel to
 * run the matching command, and reacts to the view model's LiveData results. onActivityCreate
 * registers the observers before the first navigate call. Links without data, or links the view
 * model does not handle, are logged and sent to the home screen. A login requirement raised by a
 * command goes to Callbacks, and its outcome comes back through onAuthenticationSuccess or
 * onAuthenticationFailed. A new intent cancels the running command and waits in pendingIntent
 * until the Cancelled result replays it.
 */
package com.renvalio.links

import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.DeepLinkController
import com.renvalio.links.api.DeepLinkViewModel
import com.renvalio.links.requirements.LoginDetails
import com.renvalio.links.tracking.CampaignInfo
import com.renvalio.links.tracking.DeepLinkActivityTracker
import com.renvalio.links.tracking.DeepLinkAppLaunchTracker
import com.renvalio.links.tracking.DeepLinkCampaignInfoTracker
import com.renvalio.logging.CrashLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi

class GlobalDeepLinkIntegration(
    private val activity: FragmentActivity,
    viewModelFactory: DeepLinkViewModel.Factory,
    private val deepLinkActivityTracker: DeepLinkActivityTracker,
    private val deepLinkCampaignInfoTracker: DeepLinkCampaignInfoTracker,
    private val deepLinkAppLaunchTracker: DeepLinkAppLaunchTracker,
    private val crashLogger: CrashLogger,
    private val homeDispatcher: Dispatcher.Home,
    private val viewModelProvider: ViewModelProvider
) {
    /**
     * Intent from onNewIntent, held until a Cancelled result arrives and then cleared, so it is
     * replayed at most once.
     */
    private var pendingIntent: Intent? = null

    /**
     * Builds the ViewModelProvider from the activity and factory; the primary constructor accepts
     * a provider directly.
     */
    constructor(
        activity: FragmentActivity,
        viewModelFactory: DeepLinkViewModel.Factory,
        deepLinkActivityTracker: DeepLinkActivityTracker,
        deepLinkCampaignInfoTracker: DeepLinkCampaignInfoTracker,
        deepLinkAppLaunchTracker: DeepLinkAppLaunchTracker,
        crashLogger: CrashLogger,
        homeDispatcher: Dispatcher.Home
    ): this(
        activity,
        viewModelFactory,
        deepLinkActivityTracker,
        deepLinkCampaignInfoTracker,
        deepLinkAppLaunchTracker,
        crashLogger,
        homeDispatcher,
        ViewModelProviders.of(activity, viewModelFactory)
    )

    interface Callbacks {
        fun login()

        // Default that ignores login requests, so a requirement raised before callbacks is
        // assigned does nothing.
        object NOOP : Callbacks {
            override fun login() {}
        }
    }

    /**
     * Fetched on first use of viewModel, so the provider is not queried during construction.
     */
    private val viewModelLazy = lazy {
        viewModelProvider[DeepLinkViewModel::class.java]
    }
    var callbacks: Callbacks = Callbacks.NOOP

    /**
     * The open_direct_payload string extra takes precedence over the intent data, and with neither
     * the URI is empty.
     */
    class DeepLink(val intent: Intent) {
        val isOpenDirectDeepLink: Boolean = intent.hasExtra(OPEN_DIRECT_PAYLOAD_KEY)
        val uri: Uri = when {
            isOpenDirectDeepLink -> Uri.parse(intent.getStringExtra(OPEN_DIRECT_PAYLOAD_KEY))
            // The data string is parsed as it is, so encoded characters stay encoded until the
            // commands read the values.
            intent.data != null -> Uri.parse(intent.dataString)
            else -> Uri.EMPTY
        }.let {
            if (it.host == JE_APP_HOST) {
                Uri.parse(it.toString().replace("$JE_APP_HOST/",""))
            } else it
        }

    }

    companion object {
        const val JE_APP_HOST = "je.app"
        const val OPEN_DIRECT_PAYLOAD_KEY = "open_direct_payload"
    }

    private fun handleIntent(intent: Intent) {
        val deepLink = DeepLink(intent)

        // navigate also returns false when the URI equals the last one it saw, so a repeat takes
        // the unhandled branch.
        if (viewModel.navigate(deepLink.uri)){
            trackDeepLink(deepLink)
        }
        else {
            crashLogger.logHandledException(IllegalArgumentException("unhandled deep link: uri:${deepLink.uri}, intent:${deepLink.intent}"))

            homeDispatcher.goToHomeScreen(activity, false)
            activity.finish()
        }
    }

    private fun observeResults() {
        val vm = viewModel

        // Complete runs the command's navigation, then finishes this activity with no transition
        // animation.
        vm.commandComplete.observe(activity, Observer {
            when (it) {
                is DeepLinkController.Result.Complete -> {
                    it.navigate(activity)
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
                is DeepLinkController.Result.Cancelled -> {
                    // Cancelled replays the intent stored by onNewIntent after 500 ms, using a
                    // Handler on the current thread's Looper; a Cancelled with nothing pending is
                    // ignored.
                    pendingIntent?.let { intent ->
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                handleIntent(intent)
                            }
                        }, 500)
                        pendingIntent = null
                    }
                }
            }
        })

        vm.requirements.observe(activity, Observer {
            // Only LoginDetails is acted on; any other requirement class is ignored here.
            if (it == LoginDetails::class.java) {
                callbacks.login()
                activity.overridePendingTransition(0, 0)
            }
        })
    }

    private fun trackDeepLink(deepLink: DeepLink) {
        // Runs only for handled links: it tracks campaign info, then the activity, then the app
        // launch with the resolved URI.
        val campaignInfo = CampaignInfo.create(activity, deepLink)
        deepLinkCampaignInfoTracker.track(campaignInfo)
        deepLinkActivityTracker.track(activity)
        deepLinkAppLaunchTracker.track(activity, deepLink.uri)
    }

    fun onActivityCreate(intent: Intent) {
        // Checks only intent.data, so an intent that carries only the open_direct_payload extra is
        // also sent home.
        if (intent.data == null){
            crashLogger.logHandledException(RuntimeException("deep link intent data was null: $intent"))

            homeDispatcher.goToHomeScreen(activity, false)
            activity.finish()
        }
        else {
            // Observers are attached before handleIntent, so the result of the first navigate is
            // observed.
            observeResults()
            handleIntent(intent)
        }
    }

    fun onAuthenticationFailed() {
        // Resolves a pending login requirement as failed.
        viewModel.satisfy(LoginDetails(false))
    }

    fun onAuthenticationSuccess() {
        // Resolves a pending login requirement as successful.
        viewModel.satisfy(LoginDetails(true))
    }

    @ExperimentalCoroutinesApi
    fun onNewIntent(intent: Intent) {
        viewModel.cancelCommand()
        pendingIntent = intent
    }

    private val viewModel: DeepLinkViewModel
        get() = viewModelLazy.value
}
