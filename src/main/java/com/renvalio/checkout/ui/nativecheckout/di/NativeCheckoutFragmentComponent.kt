/*
 * Fragment-level Dagger component for the checkout screen that is layered on
 * NativeCheckoutActivityComponent. Its bindings come from the listed modules, from the fragment
 * and root View given as bound instances, and from the provision methods of the activity
 * component. It uses FragmentScope because a dependent component may not share FeatureScope with
 * its dependency. Its scoped objects therefore live as long as the component the fragment builds.
 */
package com.renvalio.checkout.ui.nativecheckout.di

import android.view.View
import com.renvalio.checkout.api.di.CheckoutApiModule
import com.renvalio.checkout.di.GooglePayModule
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.location.api.di.LocationApiModule
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [NativeCheckoutActivityComponent::class],
    modules = [
        ConsumerModule::class,
        CheckoutApiModule::class,
        LocationApiHttpModule::class,
        LocationApiModule::class,
        NativeCheckoutFragmentModule::class,
        NativeCheckoutFragmentMvpModule::class,
        DispatcherModule::class,
        GooglePayModule::class
    ]
)
internal interface NativeCheckoutFragmentComponent {
    fun inject(nativeCheckoutFragment: NativeCheckoutFragment)

    @Component.Builder
    interface Builder {
        // Bound so that modules can request NativeCheckoutFragment directly, as the view model
        // provider does.
        @BindsInstance
        fun fragment(fragment: NativeCheckoutFragment): Builder

        // Binds the fragment's layout View for any module that requests a View.
        @BindsInstance
        fun layout(layout: View): Builder

        fun nativeCheckoutComponent(container: NativeCheckoutActivityComponent): Builder

        fun build(): NativeCheckoutFragmentComponent
    }
}
