/*
 * Builds the smart-lock pieces an activity uses: a credential flow config wired to a proxy
 * fragment, a connection-callback view registered on a Google API client builder, a save resolver
 * and an event tracker. Each function is an independent factory, and their only shared state is
 * the SchedulerProvider object. Both activity-taking factories cast the activity to
 * FragmentActivity, which throws for any other activity type. The proxy fragment is looked up
 * once, so it must already be added under its tag when createCredentialRequester runs.
 */
package app.smartlock

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.renvalio.smartlock.SmartLockProxyFragment
import app.async.ResultSingles
import app.config.AppComponentConfig
import app.credentials.AutofillChecker
import app.credentials.CredentialFlowConfig
import app.credentials.CredentialsApiWrapper
import app.credentials.NoOpSmartLockView
import app.credentials.SmartLockConnectionCallbacks
import app.credentials.SmartLockSaveResolver
import app.credentials.SmartLockView
import app.credentials.SmartLockClient
import app.credentials.google.CredentialsClientFactory
import app.google.SafeGoogleApiClient
import app.logging.CrashLogger
import app.routing.EventLogger
import app.scheduling.SchedulerProvider
import app.smartlock.logging.SmartLockLogger
import app.smartlock.tracking.SmartLockEventTracker
import app.ui.Toaster

object SmartLockModule {

    fun createCredentialRequester(activity: Activity): CredentialFlowConfig {
        val proxyFragment = activity as FragmentActivity

        // The lambdas below capture this single lookup, so a fragment added after this call is
        // never seen and a missing one leaves both lambdas inert.
        var proxyFragment2 = proxyFragment.supportFragmentManager.findFragmentByTag("SmartLockProxyFragmentTag")
                as SmartLockProxyFragment?
        val schedulerProvider: SchedulerProvider = SchedulerProvider

        return CredentialFlowConfig(
            schedulerProvider,

            {
                // With no fragment, or a null credential result, this yields
                // ResultSingles.notReady(); otherwise the pending future is wrapped as a single.
                proxyFragment2?.getCredentialResult()?.let { ResultSingles.fromFuture(it) }
                    ?: ResultSingles.notReady()
            },
            { intentSender ->
                if (proxyFragment2 != null) {
                    // A fragment that is found but not attached makes the launch a silent no-op,
                    // since there is no retry. The remaining arguments pass no fill-in intent,
                    // zero flag masks and no options bundle.
                    if (proxyFragment2!!.isAdded()) {
                        // 10 is the request code the proxy fragment receives the result with
                        (proxyFragment2!!).startIntentSenderForResult(
                            intentSender,
                            10,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    }
                }
            },
            SmartLockClient(CredentialsClientFactory.getClient(activity))
        )
    }

    fun createSmartLockHandler(
        activity: Activity,
        credentialsApiWrapper: CredentialsApiWrapper,
        crashLogger: CrashLogger,
        googleApiClientBuilder: GoogleApiClient.Builder?,
        safeGoogleApiClient: SafeGoogleApiClient,
        smartLockSaveResolver: SmartLockSaveResolver,
        toaster: Toaster,
        appComponentConfig: AppComponentConfig,
        smartLockLogger: SmartLockLogger
    ): SmartLockView {

        // Returning here skips creating callbacks and leaves the builder untouched.
        if (appComponentConfig.isSmartLockDisabled()) {
            return NoOpSmartLockView()
        }
        // This one object is the connection callback, the failure listener and the returned
        // SmartLockView.
        val smartLockConnectionCallbacks = SmartLockConnectionCallbacks(
            activity as FragmentActivity,
            credentialsApiWrapper,
            crashLogger,
            smartLockLogger,
            safeGoogleApiClient,
            smartLockSaveResolver,
            toaster
        )
        // A null builder still yields working callbacks, but they are registered with no client.
        if (googleApiClientBuilder != null) {
            googleApiClientBuilder
                .addConnectionCallbacks(smartLockConnectionCallbacks)
            googleApiClientBuilder
                .addOnConnectionFailedListener(smartLockConnectionCallbacks)
        }
        return smartLockConnectionCallbacks
    }

    fun createSaveResolver(autoFillAvailabilityResolver: AutofillChecker): SmartLockSaveResolver {
        return SmartLockSaveResolver(autoFillAvailabilityResolver)
    }

    fun createEventTracker(eventLogger: EventLogger): SmartLockEventTracker {
        return SmartLockEventTracker(eventLogger, SchedulerProvider)
    }
}
