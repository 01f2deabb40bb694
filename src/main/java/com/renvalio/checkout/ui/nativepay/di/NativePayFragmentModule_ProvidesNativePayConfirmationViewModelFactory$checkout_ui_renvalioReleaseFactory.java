/*
 * Builds the NativePayViewModelFactory from the Activity plus the basket cache and the basket,
 * consumer and checkout repositories. The constructor and create() store one Provider per input.
 * get() resolves all five and passes them to the static method, which delegates to
 * NativePayFragmentModule.INSTANCE and throws if the module returns null. This class keeps no
 * result between calls, so how often a new factory is built depends on the module and on how each
 * Provider behaves.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;

import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.checkout.api.repository.CheckoutRepository;
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModelFactory;
import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentModule_ProvidesNativePayConfirmationViewModelFactory$checkout_ui_renvalioReleaseFactory implements Factory<NativePayViewModelFactory> {
  /**
   * The five providers follow the parameter order of the module method, and the constructor,
   * create() and get() must stay aligned with that order.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<BasketCache> basketCacheProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ConsumerRepository> consumerRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public NativePayFragmentModule_ProvidesNativePayConfirmationViewModelFactory$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider,
      Provider<BasketCache> basketCacheProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ConsumerRepository> consumerRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.basketCacheProvider = basketCacheProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.consumerRepositoryProvider = consumerRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public NativePayViewModelFactory get() {
    // Arguments are evaluated left to right, so the Activity is resolved first; if any provider
    // throws, the ones after it are not asked and the module is not called.
    return providesNativePayConfirmationViewModelFactory$checkout_ui_renvalioRelease(activityProvider.get(), basketCacheProvider.get(), basketRepositoryProvider.get(), consumerRepositoryProvider.get(), checkoutRepositoryProvider.get());
  }

  public static NativePayFragmentModule_ProvidesNativePayConfirmationViewModelFactory$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider,
      Provider<BasketCache> basketCacheProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ConsumerRepository> consumerRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new NativePayFragmentModule_ProvidesNativePayConfirmationViewModelFactory$checkout_ui_renvalioReleaseFactory(activityProvider, basketCacheProvider, basketRepositoryProvider, consumerRepositoryProvider, checkoutRepositoryProvider);
  }

  public static NativePayViewModelFactory providesNativePayConfirmationViewModelFactory$checkout_ui_renvalioRelease(
      Activity activity, BasketCache basketCache, BasketRepository basketRepository,
      ConsumerRepository consumerRepository, CheckoutRepository checkoutRepository) {
    // The null check turns a null from the module into a NullPointerException here, at injection,
    // instead of at first use of the returned factory.
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.providesNativePayConfirmationViewModelFactory$checkout_ui_renvalioRelease(activity, basketCache, basketRepository, consumerRepository, checkoutRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
