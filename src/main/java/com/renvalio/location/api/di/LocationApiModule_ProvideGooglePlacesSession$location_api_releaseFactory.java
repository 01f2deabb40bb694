/*
 * Supplies a GooglePlacesSession by handing a DiskCache to LocationApiModule.INSTANCE. The
 * DiskCache comes from whatever provider is stored at construction, such as the DiskCache factory
 * in this package. That links the session's creation to the cache's preferences and Gson.
 */
package com.renvalio.location.api.di;

import com.renvalio.location.api.autocomplete.cache.DiskCache;
import com.renvalio.location.api.autocomplete.network.GooglePlacesSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvideGooglePlacesSession$location_api_releaseFactory implements Factory<GooglePlacesSession> {
  private final Provider<DiskCache> diskCacheProvider;

  public LocationApiModule_ProvideGooglePlacesSession$location_api_releaseFactory(
      Provider<DiskCache> diskCacheProvider) {
    this.diskCacheProvider = diskCacheProvider;
  }

  public static LocationApiModule_ProvideGooglePlacesSession$location_api_releaseFactory create(Provider<DiskCache> diskCacheProvider) {
    return new LocationApiModule_ProvideGooglePlacesSession$location_api_releaseFactory(diskCacheProvider);
  }

  /**
   * Shared by get() and direct callers. A null from the module method throws a
   * NullPointerException carrying the message below instead of being returned.
   */
  public static GooglePlacesSession provideGooglePlacesSession$location_api_release(
      DiskCache diskCache) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.provideGooglePlacesSession$location_api_release(diskCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GooglePlacesSession get() {
    return provideGooglePlacesSession$location_api_release(diskCacheProvider.get());
  }
}
