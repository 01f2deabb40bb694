/*
 * Dagger component that injects the provider's DependenciesHolder, using the dispatcher and offer
 * provider modules plus bindings exposed by AppComponent.
 */
package com.renvalio.offers.ui.homepromotion.di

import android.app.Application
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.offers.di.OfferProviderModule
import com.renvalio.offers.ui.homepromotion.HomePromotionsContentDescriptionProvider
import dagger.Component

@FeatureScope
@Component(
    modules = [
        DispatcherModule::class,
        OfferProviderModule::class],
    dependencies = [AppComponent::class])
interface PromotionsComponent {
    fun inject(homePromotionsProvider: HomePromotionsContentDescriptionProvider.DependenciesHolder)
    fun application(): Application

    @Component.Builder
    interface Builder {
        fun build(): PromotionsComponent
        /**
         * AppComponent is a declared dependency, so build() throws if it was not supplied first.
         */
        fun appComponent(appComponent: AppComponent): Builder
    }
}
