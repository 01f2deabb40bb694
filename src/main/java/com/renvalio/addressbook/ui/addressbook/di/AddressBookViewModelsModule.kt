/*
 * Contributes both address book view models to a Dagger multibound map under their ViewModelKey,
 * so consumers of that map can get each one by its class.
 */
package com.renvalio.addressbook.ui.addressbook.di

import androidx.lifecycle.ViewModel
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivityViewModel
import com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragmentViewModel
import com.renvalio.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class AddressBookViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddressBookActivityViewModel::class)
    abstract fun bindAddressBookActivityViewModel(viewModel : AddressBookActivityViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddressBookFragmentViewModel::class)
    abstract fun bindAddressBookFragmentViewModel(viewModel: AddressBookFragmentViewModel ) : ViewModel

}
