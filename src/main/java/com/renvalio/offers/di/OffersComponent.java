/*
 * Declares the feature-scoped offers component, which depends on an AppComponent and can inject
 * only a ContentCardListFragment.
 */
package com.renvalio.offers.di;

import com.renvalio.braze.di.BrazeModule;
import com.renvalio.di.AppComponent;
import com.renvalio.di.FeatureScope;
import com.renvalio.dispatcher.DispatcherModule;
import com.renvalio.offers.ui.contentcards.ContentCardListFragment;

import dagger.Component;

@FeatureScope
@Component(modules = {BrazeModule.class, DispatcherModule.class, OfferProviderModule.class, ContentCardsViewModelModule.class}, dependencies = AppComponent.class)
public interface OffersComponent {

  @Component.Builder
  interface Builder {
    /**
     * Required: build() fails without it.
     */
    Builder appComponent(AppComponent appComponent);
    OffersComponent build();
  }

  void inject(ContentCardListFragment fragment);
}
