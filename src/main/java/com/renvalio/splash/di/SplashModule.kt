/*
 * Puts SplashViewModel into Dagger's ViewModel map under its class key, so it can be looked up and
 * created by class.
 */
package com.renvalio.splash.di

import androidx.lifecycle.ViewModel
import com.renvalio.di.ViewModelKey
import com.renvalio.splash.ui.SplashViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SplashModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel
}
