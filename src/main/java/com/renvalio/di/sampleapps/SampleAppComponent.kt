/*
 * Declares the application-scoped Dagger graph used by sample apps, extending AppComponent so
 * sample code is injected through the same entry points. The listed modules contribute the
 * bindings, with SampleLoggingModule and SamplePerformanceModule from this package supplying crash
 * logging and performance timing. Runtime values that no module constructs, such as the
 * Application, event bus, environment and auth providers, enter through the Builder. Dagger's
 * generated builder refuses build() while any of these non-null instances is still unset.
 */
package com.renvalio.di.sampleapps

import android.app.Application
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.di.AppScope
import com.renvalio.di.EnableAnalytics
import com.renvalio.di.RunningUiTest
import com.renvalio.di.ViewModelModule
import com.renvalio.di.modules.AccountStoreModule
import com.renvalio.di.modules.AnalyticsModule
import com.renvalio.di.modules.ConfigurationModule
import com.renvalio.di.modules.EventsModule
import com.renvalio.di.modules.ExperimentsApiModule
import com.renvalio.di.modules.FeatureFlagModule
import com.renvalio.di.modules.KirkModule
import com.renvalio.di.modules.MediaModule
import com.renvalio.di.modules.NetworkModule
import com.renvalio.di.modules.PreferencesModule
import com.renvalio.di.modules.UtilitiesModule
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import dagger.BindsInstance
import dagger.Component

@AppScope
@Component(
    modules = [
        AccountStoreModule::class,
        AnalyticsModule::class,
        ConfigurationModule::class,
        EventsModule::class,
        ExperimentsApiModule::class,
        FeatureFlagModule::class,
        KirkModule::class,
        SampleLoggingModule::class,
        PreferencesModule::class,
        MediaModule::class,
        NetworkModule::class,
        UtilitiesModule::class,
        SamplePerformanceModule::class,
        ViewModelModule::class,
    ]
)
interface SampleAppComponent : AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun bus(bus: Bus): Builder

        @BindsInstance
        fun enableAnalytics(@EnableAnalytics enableAnalytics: Boolean): Builder

        @BindsInstance
        fun runningUiTest(@RunningUiTest runningUiTest: Boolean): Builder

        @BindsInstance
        fun environment(environment: Environment): Builder

        @BindsInstance
        fun authStateProvider(authStateProvider: AuthStateProvider): Builder

        @BindsInstance
        fun countryCode(countryCode: CountryCode): Builder

        @BindsInstance
        fun coroutineContexts(coroutineContexts: CoroutineContexts): Builder

        @BindsInstance
        fun tokenUserDetailsProvider(tokenUseDetailsProvider: TokenUserDetailsProvider): Builder

        fun build(): SampleAppComponent
    }
}
