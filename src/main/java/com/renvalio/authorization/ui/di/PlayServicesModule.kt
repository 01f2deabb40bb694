/*
 * Supplies Google Play services objects for the account screens. These are a GoogleApiClient
 * builder set up with the App Indexing and Credentials APIs, the availability singleton, a
 * services checker, and SafeGoogleApiClient, which combines the activity, the availability object
 * and the possibly null builder. The builder, the checker and the client are @FeatureScope, so
 * each is created once per AccountComponent and shared by every screen injected through it. The
 * credentials wrapper and the availability object are unscoped.
 */
package com.renvalio.authorization.ui.di

import android.app.Activity

import com.google.android.gms.appindexing.AppIndex
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.renvalio.di.FeatureScope
import com.renvalio.logging.CrashLogger
import com.renvalio.smartlock.CredentialsApiWrapper
import com.renvalio.smartlock.PlayServicesChecker
import com.renvalio.utilities.api.google.GoogleApiBundle
import com.renvalio.utilities.api.google.GoogleApiClientUtil
import com.renvalio.utilities.api.google.SafeGoogleApiClient

import dagger.Module
import dagger.Provides

@Module
object PlayServicesModule {

    /**
     * Unscoped, so each injection site gets a new wrapper.
     */
    @Provides
    @JvmName("providesCredentialsApiWrapper\$authorization_ui_renvalioRelease")
    internal fun providesCredentialsApiWrapper() = CredentialsApiWrapper()

    /**
     * Null when createBuilder returns null (Play services missing or out of date); the safe client
     * and SmartLock then do without it. It is scoped, so one builder serves the whole component.
     */
    @FeatureScope
    @Provides
    @JvmName("provideGoogleApiClientBuilder\$authorization_ui_renvalioRelease")
    internal fun provideGoogleApiClientBuilder(activity: Activity): GoogleApiClient.Builder? =
        GoogleApiClientUtil.createBuilder(
            activity,
            mutableSetOf(
                GoogleApiBundle.create(AppIndex.API),
                GoogleApiBundle.create(Auth.CREDENTIALS_API)
            )
        )

    /**
     * Scoped, so all screens share one checker and its crash logging.
     */
    @FeatureScope
    @Provides
    @JvmName("providesPlayServicesChecker\$authorization_ui_renvalioRelease")
    internal fun providesPlayServicesChecker(
        googleApiAvailability: GoogleApiAvailability,
        crashLogger: CrashLogger
    ): PlayServicesChecker = PlayServicesChecker(googleApiAvailability, crashLogger)

    @Provides
    @JvmName("providesGoogleApiAvailability\$authorization_ui_renvalioRelease")
    internal fun providesGoogleApiAvailability(): GoogleApiAvailability {
        // getInstance returns the library's process-wide singleton, so this unscoped binding still
        // always yields the same object.
        return GoogleApiAvailability.getInstance()
    }

    /**
     * The client is scoped, so every screen in one component uses the same client, built on the
     * same shared builder. That builder may be null.
     */
    @FeatureScope
    @Provides
    @JvmName("providesSafeGoogleApiClient\$authorization_ui_renvalioRelease")
    internal fun providesSafeGoogleApiClient(
        activity: Activity,
        googleApiAvailability: GoogleApiAvailability,
        googleApiClientBuilder: GoogleApiClient.Builder?
    ): SafeGoogleApiClient {
        return SafeGoogleApiClient(activity, googleApiAvailability, googleApiClientBuilder)
    }
}
