/*
 * Supplies the help centre's shared services to the feature graph: an account dispatcher, the two
 * analytics objects, a presenter manager and the help-centre configuration. Providers marked
 * @FeatureScope yield one instance per HelpCentreComponent. As a result, the single ZopimAnalytics
 * is the one wrapped by HelpCentreAnalytics, and every injected screen sees the same
 * configuration. Because the module is a Kotlin object, Dagger calls its providers without
 * creating a module instance.
 */
package com.renvalio.helpcentre.di

import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.HelpCentreFeature
import com.renvalio.helpcentre.ZendeskInitializer
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.analytics.ZopimAnalytics
import com.renvalio.helpcentre.injector.GlobalHelpCentreConfiguration
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.mvp.JEPresenterLifecycleImpl
import com.renvalio.mvp.PresenterManager
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.ConnectivityChecker
import dagger.Module
import dagger.Provides

@Module
object HelpCentreApiModule {
    @Provides
    fun providesAccountDispatcher(authStateProvider: AuthStateProvider): Dispatcher.Account {
        return AccountDispatcher(authStateProvider)
    }

    @Provides
    @FeatureScope
    fun providesZopimAnalytics(): ZopimAnalytics {
        return ZopimAnalytics()
    }

    @Provides
    @FeatureScope
    fun providesHelpCentreAnalytics(eventLogger: EventLogger, zopimAnalytics: ZopimAnalytics): HelpCentreAnalytics {
        return HelpCentreAnalytics(eventLogger, zopimAnalytics)
    }

    @Provides
    @FeatureScope
    fun providesPresenterManager() = PresenterManager(JEPresenterLifecycleImpl())

    @Provides
    @FeatureScope
    fun providesHelpCentreConfiguration(
            featureFlagManager: FeatureFlagManager,
            helpCentreFeature: HelpCentreFeature,
            countryCode: CountryCode,
            environment: Environment,
            connectivityChecker: ConnectivityChecker,
            networkConfiguration: NetworkConfiguration,
            authStateProvider: AuthStateProvider,
            preferences: RenvaLioPreferences,
            tokenUserDetailsProvider: TokenUserDetailsProvider,
            zendeskInitializer: ZendeskInitializer
    ): HelpCentreConfiguration {
        // The concrete type is GlobalHelpCentreConfiguration, which HelpCentreComponent can also
        // member-inject. The ten dependencies are passed positionally, so their order here must
        // match the constructor's parameters.
        return GlobalHelpCentreConfiguration(
                featureFlagManager,
                helpCentreFeature,
                countryCode,
                environment,
                connectivityChecker,
                networkConfiguration,
                authStateProvider,
                preferences,
                tokenUserDetailsProvider,
                zendeskInitializer)
    }
}
