/*
 * Defines the feature-scoped Dagger graph for the address book screen, which injects its activity
 * and fragment. Upstream bindings come from AppComponent. The builder needs the app component, and
 * it binds the host Activity as an instance so that AddressBookModule can read that Activity's
 * intent.
 */
package com.renvalio.addressbook.ui.addressbook.di

import android.app.Activity
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity
import com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragment
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.location.api.di.LocationApiModule
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class], modules = [
    AddressBookModule::class,
    AddressBookViewModelsModule::class,
    DispatcherModule::class,
    ConsumerModule::class,
    LocationApiModule::class
])
interface AddressBookComponent {

    fun inject(addressBookFragment: AddressBookFragment)
    fun inject(activity: AddressBookActivity)

    @Component.Builder
    interface Builder {

        // This is not @BindsInstance because AppComponent is a component dependency, so the
        // provisions it exposes become available here.
        fun appComponent(container: AppComponent): Builder

        @BindsInstance
        fun activity(activity: Activity): Builder

        fun build(): AddressBookComponent
    }
}
