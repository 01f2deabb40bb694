/*
 * Wires the Braze integration into Dagger: each provider builds one Braze-side object from the
 * application, crash logger, country code, preferences or growth-offer feature. Consumers that
 * talk to the SDK receive Provider<Appboy> rather than Appboy, so Dagger runs providesAppboy, and
 * through it Appboy.getInstance, only when they call get(). No method carries a scope annotation,
 * so each injection runs its method again and yields a new wrapper object.
 */
package com.renvalio.braze.di

import android.app.Application
import com.appboy.Appboy
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.braze.Braze
import com.renvalio.braze.BrazeAppboyNavigator
import com.renvalio.braze.BrazeEnvironmentProvider
import com.renvalio.braze.BrazeInAppMessageManagerListener
import com.renvalio.braze.BrazeInAppMessageViewFactory
import com.renvalio.braze.OfferBrazeSynchronizationTracker
import com.renvalio.braze.events.BrazeEventTrackingLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.experiment.fullstack.GrowthOfferFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.notifications.FirebasePushConfiguration
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class BrazeModule {

    @Provides
    fun provideBraze(
        application: Application,
        appboy: Provider<Appboy>,
        crashLogger: CrashLogger,
        brazeInAppMessageManagerListener: BrazeInAppMessageManagerListener,
        brazeInAppMessageViewFactory: BrazeInAppMessageViewFactory,
        brazeEnvironment: BrazeEnvironmentProvider,
        brazeAppboyNavigator: BrazeAppboyNavigator
    ): Braze {
        // The coroutine contexts object and a new FirebasePushConfiguration are supplied here
        // directly rather than injected, so substituting them in tests means changing this method.
        return Braze(
            DefaultCoroutineContexts,
            application,
            appboy,
            brazeAppboyNavigator,
            FirebasePushConfiguration(),
            crashLogger,
            brazeInAppMessageManagerListener,
            brazeInAppMessageViewFactory,
            brazeEnvironment
        )
    }

    @Provides
    fun providesAppboy(application: Application): Appboy {
        return Appboy.getInstance(application)
    }

    @Provides
    fun provideBrazeAppboyNavigator(crashLogger: CrashLogger): BrazeAppboyNavigator {
        return BrazeAppboyNavigator(crashLogger)
    }

    @Provides
    fun provideBrazeEnvironmentProvider(
        application: Application,
        countryCode: CountryCode,
        preferences: RenvaLioPreferences
    ): BrazeEnvironmentProvider {
        // The cast throws ClassCastException at injection time if the Application subclass does
        // not implement TokenUserDetailsProvider.
        return BrazeEnvironmentProvider(
            application,
            countryCode,
            application as TokenUserDetailsProvider, // Application implements TokenUserDetailsProvider
            preferences
        )
    }

    @Provides
    fun provideBrazeEventTrackingLogger(appboy: Provider<Appboy>): BrazeEventTrackingLogger {
        return BrazeEventTrackingLogger(appboy)
    }

    /**
     * Dagger binds by return type, so this method's name has no effect on which dependents receive
     * the tracker.
     */
    @Provides
    fun provideOfferExperimentImpressionTracker(
        appboy: Provider<Appboy>,
        growthOfferFeature: GrowthOfferFeature
    ): OfferBrazeSynchronizationTracker {
        return OfferBrazeSynchronizationTracker(
            appboy,
            growthOfferFeature
        )
    }
}
