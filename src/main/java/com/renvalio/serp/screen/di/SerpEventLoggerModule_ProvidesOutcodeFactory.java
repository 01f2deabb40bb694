/*
 * Produces an Outcode from a PostcodeConverter and a CountryCode by passing both to the
 * SerpEventLoggerModule singleton. The two providers are stored at construction and are only
 * queried inside get, so each get call asks the module again with whatever the providers currently
 * return. The static providesOutcode can also be called directly with ready-made arguments,
 * bypassing the providers. A null result from the module is turned into an exception rather than
 * returned.
 */
package com.renvalio.serp.screen.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.serp.screen.model.tracker.Outcode;
import com.renvalio.utilities.PostcodeConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerpEventLoggerModule_ProvidesOutcodeFactory implements Factory<Outcode> {
  private final Provider<PostcodeConverter> postcodeConverterProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public SerpEventLoggerModule_ProvidesOutcodeFactory(
      Provider<PostcodeConverter> postcodeConverterProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.postcodeConverterProvider = postcodeConverterProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public Outcode get() {
    // The converter provider is queried before the country code provider, matching argument order.
    return providesOutcode(postcodeConverterProvider.get(), countryCodeProvider.get());
  }

  public static SerpEventLoggerModule_ProvidesOutcodeFactory create(
      Provider<PostcodeConverter> postcodeConverterProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new SerpEventLoggerModule_ProvidesOutcodeFactory(
        postcodeConverterProvider, countryCodeProvider);
  }

  public static Outcode providesOutcode(
      PostcodeConverter postcodeConverter, CountryCode countryCode) {
    // Dagger's checkNotNull returns the module's result unchanged when it is non-null and throws a
    // NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(
        SerpEventLoggerModule.INSTANCE.providesOutcode(postcodeConverter, countryCode),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
