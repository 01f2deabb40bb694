/*
 * Dagger factory for the autocomplete SuggestionSource. get resolves Resources and CountryCode
 * eagerly and wraps the DynamicConfig and GooglePlaces providers as Lazy values. It hands all four
 * to the module, which builds a GooglePlacesSuggestionSource. A null result from the module
 * becomes a NullPointerException.
 */
package com.renvalio.location.di;

import android.content.res.Resources;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.data.autocomplete.SuggestionSource;
import com.renvalio.location.network.api.GooglePlaces;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAddressActivityModule_ProvidesGooglePlacesSuggestionSourceFactory implements Factory<SuggestionSource> {
  private final ChooseAddressActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<GooglePlaces> googlePlacesProvider;

  public ChooseAddressActivityModule_ProvidesGooglePlacesSuggestionSourceFactory(
      ChooseAddressActivityModule module, Provider<Resources> resourcesProvider,
      Provider<CountryCode> countryCodeProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<GooglePlaces> googlePlacesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.googlePlacesProvider = googlePlacesProvider;
  }

  @Override
  public SuggestionSource get() {
    // DoubleCheck.lazy memoizes the first value each Lazy returns. The module calls get on both
    // Lazy values at once, though, so each factory call still resolves both providers once.
    return providesGooglePlacesSuggestionSource(module, resourcesProvider.get(), countryCodeProvider.get(), DoubleCheck.lazy(dynamicConfigProvider), DoubleCheck.lazy(googlePlacesProvider));
  }

  public static ChooseAddressActivityModule_ProvidesGooglePlacesSuggestionSourceFactory create(
      ChooseAddressActivityModule module, Provider<Resources> resourcesProvider,
      Provider<CountryCode> countryCodeProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<GooglePlaces> googlePlacesProvider) {
    return new ChooseAddressActivityModule_ProvidesGooglePlacesSuggestionSourceFactory(module, resourcesProvider, countryCodeProvider, dynamicConfigProvider, googlePlacesProvider);
  }

  public static SuggestionSource providesGooglePlacesSuggestionSource(
      ChooseAddressActivityModule instance, Resources resources, CountryCode countryCode,
      Lazy<DynamicConfig> dynamicConfig, Lazy<GooglePlaces> googlePlaces) {
    // Throws NullPointerException with this message on a null result; the shown module always
    // constructs a new source.
    return Preconditions.checkNotNull(instance.providesGooglePlacesSuggestionSource(resources, countryCode, dynamicConfig, googlePlaces), "Cannot return null from a non-@Nullable @Provides method");
  }
}
