/*
 * Dagger component for the international responsive web checkout activity, scoped to the feature
 * and drawing shared bindings from AppComponent. Its builder binds the host Activity as an
 * instance, so module providers can read the launching intent and the application.
 */
package com.renvalio.webcheckout.intl.di

import android.app.Activity
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.webcheckout.intl.ResponsiveWebCheckoutActivity
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [IntlWebCheckoutModule::class, DispatcherModule::class]
)
interface IntlWebCheckoutComponent {
    fun inject(activity: ResponsiveWebCheckoutActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder
        // Dagger's generated builder refuses to build if this dependency was never supplied.
        fun appComponent(container: AppComponent): Builder
        fun build(): IntlWebCheckoutComponent
    }
}
