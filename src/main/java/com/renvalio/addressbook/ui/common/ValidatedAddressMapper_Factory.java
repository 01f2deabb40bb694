/*
 * Builds ValidatedAddressMapper objects for Dagger from three providers: a
 * RecentSearchManagerProvider, a LocationSearchAddressFeature and Android Resources. create wraps
 * the constructor, and newInstance builds from values that are already resolved. get resolves all
 * three providers on each call and then delegates to newInstance.
 */
package com.renvalio.addressbook.ui.common;

import android.content.res.Resources;

import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatedAddressMapper_Factory
  implements Factory<ValidatedAddressMapper>
{
  /**
   * The Provider here wraps a RecentSearchManagerProvider, so get yields that object itself, which
   * is handed to the mapper as is.
   */
  private final Provider<RecentSearchManagerProvider> recentSearchManagerProvider;
  private final Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider;
  private final Provider<Resources> resourcesProvider;
  
  public ValidatedAddressMapper_Factory(Provider<RecentSearchManagerProvider> recentSearchManagerProvider, Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider, Provider<Resources> resourcesProvider)
  {
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.locationSearchAddressFeatureProvider = locationSearchAddressFeatureProvider;
    this.resourcesProvider = resourcesProvider;
  }
  
  public static ValidatedAddressMapper_Factory create(Provider<RecentSearchManagerProvider> recentSearchManagerProvider, Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider, Provider<Resources> resourcesProvider)
  {
    return new ValidatedAddressMapper_Factory(recentSearchManagerProvider, locationSearchAddressFeatureProvider, resourcesProvider);
  }
  
  public static ValidatedAddressMapper newInstance(RecentSearchManagerProvider recentSearchManagerProvider, LocationSearchAddressFeature locationSearchAddressFeature, Resources resources)
  {
    return new ValidatedAddressMapper(recentSearchManagerProvider, locationSearchAddressFeature, resources);
  }
  
  @Override
  public ValidatedAddressMapper get()
  {
    // Constructs a new mapper on every call, using whatever Resources binding the graph supplies.
    return newInstance(this.recentSearchManagerProvider.get(), this.locationSearchAddressFeatureProvider.get(), this.resourcesProvider.get());
  }
}
