/*
 * Dagger factory for RestaurantInsertHelper: get() takes an Application and a DealFormatter from
 * their providers and hands them, with the stored module, to providesRestaurantInsertHelper, which
 * calls the module method and checks the result for null.
 */
package com.renvalio.app.module;

import android.app.Application;

import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.util.DealFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CountryAppModule.providesRestaurantInsertHelper. Unscoped: each get() makes a
 * new helper.
 */
public final class CountryAppModule_ProvidesRestaurantInsertHelperFactory implements Factory<RestaurantInsertHelper> {
  private final CountryAppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DealFormatter> dealFormatterProvider;

  public CountryAppModule_ProvidesRestaurantInsertHelperFactory(CountryAppModule module,
      Provider<Application> applicationProvider, Provider<DealFormatter> dealFormatterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dealFormatterProvider = dealFormatterProvider;
  }

  @Override
  public RestaurantInsertHelper get() {
    // Each call builds a new helper, but the DealFormatter comes from its own provider, so several
    // helpers can share one formatter when that provider is scoped.
    return providesRestaurantInsertHelper(module, applicationProvider.get(), dealFormatterProvider.get());
  }

  public static CountryAppModule_ProvidesRestaurantInsertHelperFactory create(
      CountryAppModule module, Provider<Application> applicationProvider,
      Provider<DealFormatter> dealFormatterProvider) {
    // The providers are stored, not called, until get() runs.
    return new CountryAppModule_ProvidesRestaurantInsertHelperFactory(module, applicationProvider, dealFormatterProvider);
  }

  public static RestaurantInsertHelper providesRestaurantInsertHelper(CountryAppModule instance,
      Application application, DealFormatter dealFormatter) {
    // A null helper throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providesRestaurantInsertHelper(application, dealFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
