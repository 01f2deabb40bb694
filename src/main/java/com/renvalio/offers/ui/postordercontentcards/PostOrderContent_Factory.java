/*
 * Produces PostOrderContent objects, which take no constructor arguments and instead receive three
 * fields after construction. get() creates the bare instance with newInstance() and then assigns
 * the promotion-card feature, the view-model factory and the view binder through
 * PostOrderContent_MembersInjector's static setters, each value drawn fresh from its provider.
 */
package com.renvalio.offers.ui.postordercontentcards;

import com.renvalio.offers.featureflags.PostOrderPromotionCardFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderContent_Factory implements Factory<PostOrderContent> {
  private final Provider<PostOrderPromotionCardFeature> promotionCardFeatureProvider;

  private final Provider<PostOrderContentCardViewModelFactory> viewModelFactoryProvider;

  private final Provider<PostOrderContentCardViewBinder> viewBinderProvider;

  public PostOrderContent_Factory(
      Provider<PostOrderPromotionCardFeature> promotionCardFeatureProvider,
      Provider<PostOrderContentCardViewModelFactory> viewModelFactoryProvider,
      Provider<PostOrderContentCardViewBinder> viewBinderProvider) {
    this.promotionCardFeatureProvider = promotionCardFeatureProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewBinderProvider = viewBinderProvider;
  }

  @Override
  public PostOrderContent get() {
    // The object returned by newInstance() still has its three injected fields unset; anyone
    // calling newInstance() directly has to inject them before use.
    PostOrderContent instance = newInstance();
    // Fields are filled in the order feature, view-model factory, view binder; if a later provider
    // throws, the earlier fields stay assigned on an instance that is never returned.
    PostOrderContent_MembersInjector.injectPostOrderPromotionCardFeature(instance, promotionCardFeatureProvider.get());
    PostOrderContent_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PostOrderContent_MembersInjector.injectPostOrderCardViewBinder(instance, viewBinderProvider.get());
    return instance;
  }

  public static PostOrderContent_Factory create(
      Provider<PostOrderPromotionCardFeature> promotionCardFeatureProvider,
      Provider<PostOrderContentCardViewModelFactory> viewModelFactoryProvider,
      Provider<PostOrderContentCardViewBinder> viewBinderProvider) {
    return new PostOrderContent_Factory(promotionCardFeatureProvider, viewModelFactoryProvider, viewBinderProvider);
  }

  public static PostOrderContent newInstance() {
    return new PostOrderContent();
  }
}
