/*
 * Registers ReorderScreenViewModel in the Dagger multibound map of ViewModels, keyed by its class.
 */
package com.renvalio.reorder.di

import androidx.lifecycle.ViewModel
import com.renvalio.di.ViewModelKey
import com.renvalio.reorder.ReorderScreenViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ReorderViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ReorderScreenViewModel::class)
    abstract fun bindReorderScreenViewModel(viewModel: ReorderScreenViewModel): ViewModel
}
