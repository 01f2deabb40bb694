/*
 * Registers the three account view models in Dagger's multibound ViewModel map. Each view model is
 * keyed by its own class, so the map can hand out an instance for a requested class.
 */
package com.renvalio.account.di

import androidx.lifecycle.ViewModel
import com.renvalio.account.accountcredit.viewmodel.AccountCreditViewModel
import com.renvalio.account.accountinfo.viewmodel.AccountInfoViewModel
import com.renvalio.account.changepassword.viewmodel.ChangePasswordViewModel
import com.renvalio.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AccountViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(AccountCreditViewModel::class)
    abstract fun bindAccountCreditViewModel(viewModel: AccountCreditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountInfoViewModel::class)
    abstract fun bindAccountInfoViewModel(viewModel: AccountInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    abstract fun bindChangePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel
}
