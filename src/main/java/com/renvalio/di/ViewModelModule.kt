/*
 * Binds ViewModelFactory as ViewModelProvider.Factory, so injecting that interface yields this
 * implementation.
 */
package com.renvalio.di

import androidx.lifecycle.ViewModelProvider

import com.renvalio.utilities.viewmodel.ViewModelFactory

import dagger.Binds
import dagger.Module

@Module
internal abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
