/*
 * Declares the Dagger graph for the native pay activity: it is scoped to @FeatureScope, draws on
 * AppComponent, and declares no modules of its own. The builder takes the host Activity as a bound
 * instance plus the AppComponent, and build() creates the graph. The provision methods expose
 * bindings so that a dependent component, NativePayFragmentComponent, can use them, because a
 * component dependency only sees what is exposed here. inject fills NativePayActivity's injected
 * members.
 */
package com.renvalio.checkout.ui.nativepay.di

import android.app.Activity
import android.app.Application

import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.checkout.ui.nativepay.view.NativePayActivity
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.ui.icons.IconographyFormatFactory

import dagger.BindsInstance
import dagger.Component

import retrofit2.Retrofit

@FeatureScope
@Component(dependencies = [AppComponent::class])
interface NativePayActivityComponent {

    /**
     * Both activity() and appComponent() must be called before build(); Dagger's generated builder
     * rejects a missing one with an IllegalStateException.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: Activity): Builder

        fun appComponent(container: AppComponent): Builder

        fun build(): NativePayActivityComponent
    }

    /**
     * Re-exposes the Activity bound through the builder; the fragment module uses it to build
     * Google API, persistence, analytics and view model factory objects.
     */
    fun activity(): Activity

    fun application(): Application

    fun authStateProvider(): AuthStateProvider

    fun connectivityChecker(): ConnectivityChecker

    fun coroutineContexts(): CoroutineContexts

    fun countryCode(): CountryCode

    fun crashLogger(): CrashLogger

    fun environment(): Environment

    fun eventLogger(): EventLogger

    fun experimentManager(): ExperimentManager

    fun featureFlagManager(): FeatureFlagManager

    fun globalBasketKongMigrationFeature(): GlobalBasketKongMigrationFeature

    fun globalBasketOrchestratorFeature(): GlobalBasketOrchestratorFeature

    fun globalCheckoutOrderDetailsApiFeature(): GlobalCheckoutOrderDetailsApiFeature

    fun googlePayVoucherFeature(): GooglePayVoucherFeature

    fun iconographyFormatFactory(): IconographyFormatFactory

    fun inject(activity: NativePayActivity)

    fun renvaLioPreferences(): RenvaLioPreferences

    fun kirk(): Kirk

    fun moneyFormatter(): MoneyFormatter

    fun networkConfiguration(): NetworkConfiguration

    fun performanceLogger(): PerformanceLogger

    fun prettyDateFormatter(): PrettyDateFormatter

    /**
     * Removing a provision method here hides that type from NativePayFragmentComponent, so any of
     * its modules that need the type no longer compile.
     */
    fun retrofit(): Retrofit

}
