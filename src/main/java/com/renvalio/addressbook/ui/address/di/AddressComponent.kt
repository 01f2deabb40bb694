/*
 * Defines the address-screen Dagger graph in AddressScreenScope, built on AppComponent and
 * combining the address, location API, HTTP, view-model and consumer modules; it injects
 * AddressActivity and AddressFragment.
 */
package com.renvalio.addressbook.ui.address.di

import android.app.Activity
import com.renvalio.addressbook.ui.address.activity.AddressActivity
import com.renvalio.addressbook.ui.address.fragment.AddressFragment
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.location.api.di.LocationApiModule
import dagger.BindsInstance
import dagger.Component

@AddressScreenScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        AddressModule::class,
        LocationApiModule::class,
        LocationApiHttpModule::class,
        AddressViewModelsModule::class,
        ConsumerModule::class
    ]
)
interface AddressComponent {

    @Component.Builder
    interface Builder {

        /**
         * Binds the given activity as Activity, which AddressModule uses to read the launching
         * intent.
         */
        @BindsInstance
        fun activity(activity: Activity): Builder

        fun appComponent(container: AppComponent): Builder

        fun build(): AddressComponent
    }

    fun inject(activity: AddressActivity)

    fun inject(addressFragment: AddressFragment)
}
