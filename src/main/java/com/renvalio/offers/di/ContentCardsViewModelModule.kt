/*
 * Registers ContentCardsViewModel in Dagger's ViewModel multibinding map, keyed by its class, so
 * it can be looked up by that class.
 */
package com.renvalio.offers.di

import androidx.lifecycle.ViewModel
import com.renvalio.di.ViewModelKey
import com.renvalio.offers.ui.contentcards.ContentCardsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ContentCardsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ContentCardsViewModel::class)
    abstract fun bindContentCardsViewModelModule(viewModel : ContentCardsViewModel) : ViewModel
}
