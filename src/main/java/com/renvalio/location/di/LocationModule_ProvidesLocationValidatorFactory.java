/*
 * Supplies a LocationValidator to Dagger. It resolves four inputs on each get: country code, event
 * logger, recent-search manager and location selection feature. It passes them in that fixed order
 * to LocationModule.provideLocationValidator, and the static helper rejects a null result. The
 * factory holds only providers, so resolution is deferred until get is called and repeated on
 * every call.
 */
package com.renvalio.location.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.validation.LocationValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per parameter of the module method, so the four fields must stay in step with
 * that method's signature.
 */
public final class LocationModule_ProvidesLocationValidatorFactory implements Factory<LocationValidator> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

  public LocationModule_ProvidesLocationValidatorFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.locationSelectionFeatureProvider = locationSelectionFeatureProvider;
  }

  @Override
  public LocationValidator get() {
    // The providers are resolved left to right, and each resolved value goes to the module method
    // by position. Reordering the parameters of provideLocationValidator means reordering this
    // call too.
    return providesLocationValidator(countryCodeProvider.get(), eventLoggerProvider.get(), recentSearchManagerProvider.get(), locationSelectionFeatureProvider.get());
  }

  /**
   * Static creator matching the constructor. Resolution happens later, in get.
   */
  public static LocationModule_ProvidesLocationValidatorFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
    return new LocationModule_ProvidesLocationValidatorFactory(countryCodeProvider, eventLoggerProvider, recentSearchManagerProvider, locationSelectionFeatureProvider);
  }

  public static LocationValidator providesLocationValidator(CountryCode countryCode,
      EventLogger eventLogger, RecentSearchManager recentSearchManager,
      LocationSelectionFeature locationSelectionFeature) {
    // A null from provideLocationValidator becomes a NullPointerException here instead of a null
    // validator reaching the feature handler.
    return Preconditions.checkNotNull(LocationModule.provideLocationValidator(countryCode, eventLogger, recentSearchManager, locationSelectionFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
