/*
 * Adds AddressFragmentViewModel to Dagger's ViewModel multibinding map under its class key, so it
 * can be looked up from that map with its dependencies injected.
 */
package com.renvalio.addressbook.ui.address.di

import androidx.lifecycle.ViewModel
import com.renvalio.addressbook.ui.address.fragment.AddressFragmentViewModel
import com.renvalio.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class AddressViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddressFragmentViewModel::class)
    abstract fun bindAddressFragmentViewModel(viewModel: AddressFragmentViewModel): ViewModel
}
