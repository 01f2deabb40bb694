/*
 * Supplies the TopCuisinesProvider for the search results screen by passing a CountryCode to the
 * TopCuisinesModule singleton. The CountryCode provider is held from construction and read on each
 * get call, so the module is asked anew every time rather than once. The static
 * providesTopCuisinesProvider can be used directly when a CountryCode is already at hand. A null
 * from the module is turned into an exception.
 */
package com.renvalio.serp.screen.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.serp.screen.model.Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopCuisinesModule_ProvidesTopCuisinesProviderFactory
    implements Factory<Model.TopCuisinesProvider> {
  private final Provider<CountryCode> countryCodeProvider;

  public TopCuisinesModule_ProvidesTopCuisinesProviderFactory(
      Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public Model.TopCuisinesProvider get() {
    // The country code is resolved at call time, so a provider whose value changes is seen by
    // later get calls.
    return providesTopCuisinesProvider(countryCodeProvider.get());
  }

  public static TopCuisinesModule_ProvidesTopCuisinesProviderFactory create(
      Provider<CountryCode> countryCodeProvider) {
    return new TopCuisinesModule_ProvidesTopCuisinesProviderFactory(countryCodeProvider);
  }

  public static Model.TopCuisinesProvider providesTopCuisinesProvider(CountryCode countryCode) {
    // The module's provider is returned unchanged when non-null; a null raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        TopCuisinesModule.INSTANCE.providesTopCuisinesProvider(countryCode),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
