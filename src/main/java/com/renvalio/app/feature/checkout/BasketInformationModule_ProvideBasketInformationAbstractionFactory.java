/*
 * Adapts BasketInformationModule's provider method into a Factory. An instance holds the module
 * and two providers. Each get() pulls an Activity and a BasketCache from them and passes them to
 * the static helper. The helper calls the module and rejects a null result.
 */
package com.renvalio.app.feature.checkout;

import android.app.Activity;

import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.basketapi.repository.BasketCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketInformationModule_ProvideBasketInformationAbstractionFactory implements Factory<BasketInformationCompat> {
  /**
   * Module whose provideBasketInformationAbstraction does the actual construction.
   */
  private final BasketInformationModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<BasketCache> basketCacheProvider;

  public BasketInformationModule_ProvideBasketInformationAbstractionFactory(
      BasketInformationModule module,
      Provider<Activity> activityProvider,
      Provider<BasketCache> basketCacheProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.basketCacheProvider = basketCacheProvider;
  }

  /**
   * Returns the same object that the constructor builds from the same three arguments.
   */
  public static BasketInformationModule_ProvideBasketInformationAbstractionFactory create(
      BasketInformationModule module,
      Provider<Activity> activityProvider,
      Provider<BasketCache> basketCacheProvider) {
    return new BasketInformationModule_ProvideBasketInformationAbstractionFactory(
        module, activityProvider, basketCacheProvider);
  }

  /**
   * Static, so callers that already hold the arguments can apply the same null check without a
   * factory instance. Preconditions.checkNotNull throws a NullPointerException carrying the
   * message if the module returns null.
   */
  public static BasketInformationCompat provideBasketInformationAbstraction(
      BasketInformationModule instance,
      Activity activity,
      BasketCache basketCache) {
    return Preconditions.checkNotNull(
        instance.provideBasketInformationAbstraction(activity, basketCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BasketInformationCompat get() {
    return provideBasketInformationAbstraction(
        module, activityProvider.get(), basketCacheProvider.get());
  }
}
