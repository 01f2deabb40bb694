/*
 * Dagger component in feature scope that injects PostOrderContent, using bindings from
 * AppComponent plus the Braze, dispatcher and offer-provider modules.
 */
package com.renvalio.offers.ui.postordercontentcards.di

import com.renvalio.braze.di.BrazeModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.offers.di.OfferProviderModule
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent
import dagger.Component

@FeatureScope
@Component(
    dependencies = [
        AppComponent::class
    ], modules = [
        BrazeModule::class,
        DispatcherModule::class,
        OfferProviderModule::class
    ]
)
interface PostOrderContentComponent {

    fun inject(postOrderContent: PostOrderContent)

    @Component.Builder
    interface Builder {
        fun build(): PostOrderContentComponent
        // appComponent must be supplied before build(), because Dagger rejects a missing component
        // dependency at build time.
        fun appComponent(appComponent: AppComponent): Builder
    }
}
