/*
 * Builds the fragment-level Dagger graph for NativePayFragment under @FragmentScope, on top of
 * NativePayActivityComponent and a set of network, consumer, checkout, Google Pay and native pay
 * modules. The builder binds the fragment and its root layout View and needs the activity
 * component before build(); inject then fills the fragment's fields.
 */
package com.renvalio.checkout.ui.nativepay.di

import android.view.View

import com.renvalio.basketapi.network.api.BasketNetworkModule
import com.renvalio.checkout.api.di.CheckoutApiModule
import com.renvalio.checkout.di.GooglePayModule
import com.renvalio.checkout.ui.nativecheckout.di.FragmentScope
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.modules.CommonRavelinModule
import com.renvalio.dispatcher.DispatcherModule

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [NativePayActivityComponent::class],
    modules = [
        GooglePayModule::class,
        ConsumerModule::class,
        BasketNetworkModule::class,
        NativePayFragmentModule::class,
        NativePayFragmentMvpModule::class,
        CheckoutApiModule::class,
        CommonRavelinModule::class,
        DispatcherModule::class
    ]
)
interface NativePayFragmentComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun fragment(fragment: NativePayFragment): Builder

        @BindsInstance
        fun layout(layout: View): Builder

        fun activityComponent(container: NativePayActivityComponent): Builder

        fun build(): NativePayFragmentComponent
    }

    /**
     * Exposes ExperimentManager, which reaches this graph from the activity component, to callers
     * that hold this component.
     */
    fun experimentManager(): ExperimentManager

    fun inject(fragment: NativePayFragment)
}
