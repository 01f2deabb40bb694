/*
 * Adapts LinksModule's view-model factory method to Dagger's Factory interface, taking its
 * DeepLinkController from a Provider.
 */
package com.renvalio.links.di;

import com.renvalio.links.api.DeepLinkController;
import com.renvalio.links.api.DeepLinkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinksModule_ProvideDeepLinkViewModelProviderFactory implements Factory<DeepLinkViewModel.Factory> {
  private final Provider<DeepLinkController> controllerProvider;

  public LinksModule_ProvideDeepLinkViewModelProviderFactory(
      Provider<DeepLinkController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DeepLinkViewModel.Factory get() {
    // Reads the provider on every call, so each result wraps whatever controller the provider
    // returns at that moment.
    return provideDeepLinkViewModelProvider(controllerProvider.get());
  }

  public static LinksModule_ProvideDeepLinkViewModelProviderFactory create(
      Provider<DeepLinkController> controllerProvider) {
    return new LinksModule_ProvideDeepLinkViewModelProviderFactory(controllerProvider);
  }

  /**
   * Can be called directly without a Provider, as DaggerDeepLinkComponent does. A null from the
   * module becomes a NullPointerException with the given message instead of being returned.
   */
  public static DeepLinkViewModel.Factory provideDeepLinkViewModelProvider(
      DeepLinkController controller) {
    return Preconditions.checkNotNull(LinksModule.INSTANCE.provideDeepLinkViewModelProvider(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
