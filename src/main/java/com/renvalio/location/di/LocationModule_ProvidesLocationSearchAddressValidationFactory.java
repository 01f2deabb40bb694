/*
 * Supplies a LocationSearchAddressValidator to Dagger. Each get call takes an EventLogger and a
 * RecentSearchManager from their providers and passes them to
 * LocationModule.provideLocationSearchAddressValidator through the static helper. Nothing is
 * cached here, so every get runs the module method again.
 */
package com.renvalio.location.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.validation.LocationSearchAddressValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationSearchAddressValidationFactory implements Factory<LocationSearchAddressValidator> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  public LocationModule_ProvidesLocationSearchAddressValidationFactory(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
  }

  @Override
  public LocationSearchAddressValidator get() {
    // Both providers are asked on every call, so the scoping of those bindings decides whether the
    // logger and manager are shared or new.
    return providesLocationSearchAddressValidation(eventLoggerProvider.get(), recentSearchManagerProvider.get());
  }

  /**
   * Static creator that is the same as the constructor and keeps the Provider references without
   * resolving them.
   */
  public static LocationModule_ProvidesLocationSearchAddressValidationFactory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider) {
    return new LocationModule_ProvidesLocationSearchAddressValidationFactory(eventLoggerProvider, recentSearchManagerProvider);
  }

  public static LocationSearchAddressValidator providesLocationSearchAddressValidation(
      EventLogger eventLogger, RecentSearchManager recentSearchManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so a caller of get never sees null.
    return Preconditions.checkNotNull(LocationModule.provideLocationSearchAddressValidator(eventLogger, recentSearchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
