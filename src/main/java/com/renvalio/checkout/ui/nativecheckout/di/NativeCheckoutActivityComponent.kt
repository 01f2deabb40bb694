/*
 * Activity-level Dagger component for native checkout that depends on AppComponent and takes the
 * Activity as a bound instance. Its provision methods re-publish these bindings, and they are the
 * only bindings a dependent component such as NativeCheckoutFragmentComponent can reach. Build it
 * with the Builder, passing both the activity and the AppComponent, before building the fragment
 * component on top of it.
 */
package com.renvalio.checkout.ui.nativecheckout.di

import android.app.Activity
import android.app.Application
import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutActivity
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.formatting.PrettyDateFormatter
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@FeatureScope
@Component(dependencies = [AppComponent::class])
internal interface NativeCheckoutActivityComponent {
    /**
     * The qualifier must match on both sides: LocationApiHttpModule asks for this client by the
     * same name.
     */
    @Named("BaseOkHttpClient")
    fun baseOkHttpClient(): OkHttpClient

    /**
     * Satisfied by the instance given to Builder.activity, not by AppComponent.
     */
    fun activity(): Activity
    fun authStateProvider(): AuthStateProvider
    fun application(): Application
    fun connectivityChecker(): ConnectivityChecker
    fun preferences(): RenvaLioPreferences
    fun prettyDateFormatter(): PrettyDateFormatter
    fun retrofit(): Retrofit
    fun kirk(): Kirk
    fun experimentManager(): ExperimentManager
    fun networkConfiguration(): NetworkConfiguration
    fun dynamicConfig(): DynamicConfig
    fun coroutineContexts(): CoroutineContexts
    fun eventLogger(): EventLogger
    fun crashLogger(): CrashLogger
    fun countryCode(): CountryCode
    fun featureFlagManager(): FeatureFlagManager

    fun inject(nativeCheckoutActivity: NativeCheckoutActivity)

    /**
     * Dagger's generated build() rejects a missing activity or appComponent, so both setters must
     * be called first.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder
        fun appComponent(container: AppComponent): Builder
        fun build(): NativeCheckoutActivityComponent
    }
}
