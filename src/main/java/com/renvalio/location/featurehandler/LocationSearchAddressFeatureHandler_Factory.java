/*
 * Builds a LocationSearchAddressFeatureHandler for Dagger by passing the constructor three values
 * resolved from providers: the search-address feature, a LocationValidator and a
 * LocationSearchAddressValidator. Unlike the module factories, it calls the constructor directly
 * through newInstance, so there is no null check. Each get resolves all three providers again and
 * returns a new handler.
 */
package com.renvalio.location.featurehandler;

import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.location.validation.LocationSearchAddressValidator;
import com.renvalio.location.validation.LocationValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchAddressFeatureHandler_Factory implements Factory<LocationSearchAddressFeatureHandler> {
  private final Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider;

  private final Provider<LocationValidator> locationValidatorProvider;

  private final Provider<LocationSearchAddressValidator> locationSearchAddressValidatorProvider;

  /**
   * Stores the providers without calling them, so building the factory does not construct the
   * validators.
   */
  public LocationSearchAddressFeatureHandler_Factory(
      Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider,
      Provider<LocationValidator> locationValidatorProvider,
      Provider<LocationSearchAddressValidator> locationSearchAddressValidatorProvider) {
    this.locationSearchAddressFeatureProvider = locationSearchAddressFeatureProvider;
    this.locationValidatorProvider = locationValidatorProvider;
    this.locationSearchAddressValidatorProvider = locationSearchAddressValidatorProvider;
  }

  @Override
  public LocationSearchAddressFeatureHandler get() {
    // Resolves the feature, then the validator, then the address validator, and passes them by
    // position. A change to the handler's constructor parameters needs the same change here.
    return newInstance(locationSearchAddressFeatureProvider.get(), locationValidatorProvider.get(), locationSearchAddressValidatorProvider.get());
  }

  public static LocationSearchAddressFeatureHandler_Factory create(
      Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider,
      Provider<LocationValidator> locationValidatorProvider,
      Provider<LocationSearchAddressValidator> locationSearchAddressValidatorProvider) {
    return new LocationSearchAddressFeatureHandler_Factory(locationSearchAddressFeatureProvider, locationValidatorProvider, locationSearchAddressValidatorProvider);
  }

  /**
   * A constructor call cannot yield null, which is why no Preconditions check is needed here,
   * unlike the provides-method factories.
   */
  public static LocationSearchAddressFeatureHandler newInstance(
      LocationSearchAddressFeature locationSearchAddressFeature,
      LocationValidator locationValidator,
      LocationSearchAddressValidator locationSearchAddressValidator) {
    return new LocationSearchAddressFeatureHandler(locationSearchAddressFeature, locationValidator, locationSearchAddressValidator);
  }
}
