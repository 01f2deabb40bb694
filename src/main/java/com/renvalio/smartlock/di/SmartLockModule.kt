/*
 * Builds the smart-lock feature's objects for one activity, with each binding held in the feature
 * scope. The resolvers form a chain: DeviceSdkVersionResolver feeds AutoFillAvailabilityResolver,
 * which feeds SmartLockSaveResolver, which SmartLockPlayServices uses. SimpleSmartLock runs on a
 * proxy fragment attached to the activity; that fragment's channel becomes the result flow, and
 * user-input intents are launched through it. SmartLock is a no-op during UI tests and otherwise
 * uses Play Services, registered as a listener on the optional API client builder.
 */
package com.renvalio.smartlock.di

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.GoogleApiClient
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.di.FeatureScope
import com.renvalio.di.RunningUiTest
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.smartlock.AutoFillAvailabilityResolver
import com.renvalio.smartlock.CredentialsApiWrapper
import com.renvalio.smartlock.DeviceSdkVersionResolver
import com.renvalio.smartlock.SimpleSmartLock
import com.renvalio.smartlock.SmartLock
import com.renvalio.smartlock.SmartLockNoOp
import com.renvalio.smartlock.SmartLockPlayServices
import com.renvalio.smartlock.SmartLockProxyFragment
import com.renvalio.smartlock.SmartLockSaveResolver
import com.renvalio.smartlock.googleservices.GoogleServicesWrapper
import com.renvalio.smartlock.tracking.SmartLockTracker
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.consumeAsFlow

@Module
object SmartLockModule {

    @FeatureScope
    @Provides
    @JvmName("providesAutofillAvailabilityResolver\$smartlock_release")
    internal fun providesAutofillAvailabilityResolver(
        deviceSdkVersionResolver: DeviceSdkVersionResolver
    ): AutoFillAvailabilityResolver =
        AutoFillAvailabilityResolver(deviceSdkVersionResolver)

    @FeatureScope
    @Provides
    @JvmName("providesDeviceSdkVersionResolver\$smartlock_release")
    internal fun providesDeviceSdkVersionResolver(): DeviceSdkVersionResolver = DeviceSdkVersionResolver()

    @FeatureScope
    @Provides
    @FlowPreview
    fun providesSimpleSmartLock(activity: Activity): SimpleSmartLock {
        // The bound Activity must be a FragmentActivity, or this cast throws ClassCastException.
        val fragmentActivity = activity as FragmentActivity
        // the fragment is used in order to listen to activity results
        val fragment = fragmentActivity.supportFragmentManager.findFragmentByTag("SmartLockProxyFragmentTag") as SmartLockProxyFragment?
            ?: SmartLockProxyFragment().also {
                // A fragment already present under the tag is reused, so providing this again does
                // not attach a second proxy. A new one is added without a container, and commit()
                // is asynchronous.
                fragmentActivity.supportFragmentManager
                    .beginTransaction()
                    .add(it, "SmartLockProxyFragmentTag")
                    .commit()
            }

        val context = DefaultCoroutineContexts
        // The credentials client is tied to this activity and reaches SimpleSmartLock only through
        // GoogleServicesWrapper.
        val credentialsClient = Credentials.getClient(activity)

        // flowCallback wraps the channel in consumeAsFlow only when invoked, and such a flow can
        // be collected just once.
        return SimpleSmartLock(
            coroutineContexts = context,
            flowCallback = { fragment.channel.consumeAsFlow() },
            userInputRequiredCallback = { intentSender ->
                if (fragment.isAdded) {
                    // The intent is launched with request code 10 so that the result comes back to
                    // the fragment. If the fragment is not yet added, for example right after the
                    // asynchronous commit, the request is dropped silently.
                    fragment.startIntentSenderForResult(intentSender, 10, null, 0, 0, 0, null)
                }
            },
            googlePlayServicesWrapper = GoogleServicesWrapper(credentialsClient)
        )
    }

    @FeatureScope
    @Provides
    @JvmName("providesSmartLock\$smartlock_release")
    internal fun providesSmartLock(
        activity: Activity,
        credentialsApiWrapper: CredentialsApiWrapper,
        crashLogger: CrashLogger,
        googleApiClientBuilder: GoogleApiClient.Builder?,
        safeGoogleApiClient: SafeGoogleApiClient,
        smartLockSaveResolver: SmartLockSaveResolver,
        globalAccountRegistrationFeature: GlobalAccountRegistrationFeature,
        @RunningUiTest isTestRunning: Boolean
    ): SmartLock {
        // Under UI tests every other dependency is ignored and no callbacks are registered.
        return if (isTestRunning) {
            SmartLockNoOp()
        } else {
            SmartLockPlayServices(
                activity = activity as FragmentActivity,
                credentialsApiWrapper = credentialsApiWrapper,
                crashLogger = crashLogger,
                safeGoogleApiClient = safeGoogleApiClient,
                smartLockSaveResolver = smartLockSaveResolver,
                globalAccountRegistrationFeature = globalAccountRegistrationFeature
            ).apply {
                // With a null builder nothing is registered. Otherwise the same instance serves as
                // both connection callback and failure listener.
                googleApiClientBuilder?.let {
                    it.addConnectionCallbacks(this)
                    it.addOnConnectionFailedListener(this)
                }
            }
        }
    }

    @FeatureScope
    @Provides
    @JvmName("providesSmartLockSaveResolver\$smartlock_release")
    internal fun providesSmartLockSaveResolver(
        autoFillAvailabilityResolver: AutoFillAvailabilityResolver
    ): SmartLockSaveResolver =
        SmartLockSaveResolver(
            autoFillAvailabilityResolver = autoFillAvailabilityResolver
        )

    @FeatureScope
    @Provides
    fun providesSmartLockTracker(eventLogger: EventLogger): SmartLockTracker =
        SmartLockTracker(eventLogger,
            coroutineContext = DefaultCoroutineContexts)
}
