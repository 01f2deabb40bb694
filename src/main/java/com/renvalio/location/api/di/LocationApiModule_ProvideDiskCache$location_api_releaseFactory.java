/*
 * Supplies a DiskCache built from a SharedPreferences and a Gson by delegating to
 * LocationApiModule.INSTANCE. get() resolves both providers and passes them to the static method,
 * which callers may also use directly with ready-made arguments. Either path goes through the same
 * null check, so a null from the module method becomes a NullPointerException rather than a null
 * cache.
 */
package com.renvalio.location.api.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvalio.location.api.autocomplete.cache.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvideDiskCache$location_api_releaseFactory implements Factory<DiskCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public LocationApiModule_ProvideDiskCache$location_api_releaseFactory(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static LocationApiModule_ProvideDiskCache$location_api_releaseFactory create(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new LocationApiModule_ProvideDiskCache$location_api_releaseFactory(preferencesProvider, gsonProvider);
  }

  /**
   * Java evaluates arguments left to right, so get() always resolves the preferences before the
   * Gson. This factory keeps no instance, so every get() reaches the module method again.
   */
  public static DiskCache provideDiskCache$location_api_release(SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.provideDiskCache$location_api_release(preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiskCache get() {
    return provideDiskCache$location_api_release(preferencesProvider.get(), gsonProvider.get());
  }
}
