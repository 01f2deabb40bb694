/*
 * Dagger component for the UK web checkout activity, scoped to the feature and drawing shared
 * bindings from AppComponent. It combines the UK checkout module with ConsumerModule, and its
 * builder binds the host Activity that those providers read.
 */
package com.renvalio.webcheckout.uk.di

import android.app.Activity
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.webcheckout.uk.WebCheckoutActivity
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [UkWebCheckoutModule::class, ConsumerModule::class]
)
interface UkWebCheckoutComponent {
    fun inject(activity: WebCheckoutActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder
        fun appComponent(container: AppComponent): Builder
        fun build(): UkWebCheckoutComponent
    }
}
