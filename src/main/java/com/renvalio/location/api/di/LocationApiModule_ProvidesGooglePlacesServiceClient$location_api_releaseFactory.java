/*
 * Supplies a GooglePlacesServiceClient by combining a GooglePlacesService, a DynamicConfig and a
 * GooglePlacesSession in LocationApiModule.INSTANCE. This is where the network and cache branches
 * of the places setup meet. The service rests on Retrofit, and the session rests on the DiskCache
 * and therefore on SharedPreferences and Gson.
 */
package com.renvalio.location.api.di;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.api.autocomplete.network.GooglePlacesSession;
import com.renvalio.location.api.places.client.GooglePlacesServiceClient;
import com.renvalio.location.api.places.service.GooglePlacesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvidesGooglePlacesServiceClient$location_api_releaseFactory implements Factory<GooglePlacesServiceClient> {
  private final Provider<GooglePlacesService> serviceProvider;

  private final Provider<DynamicConfig> configProvider;

  /**
   * Resolved last in get(). Obtaining a session first requires a DiskCache from that provider's
   * own dependencies.
   */
  private final Provider<GooglePlacesSession> sessionProvider;

  public LocationApiModule_ProvidesGooglePlacesServiceClient$location_api_releaseFactory(
      Provider<GooglePlacesService> serviceProvider, Provider<DynamicConfig> configProvider,
      Provider<GooglePlacesSession> sessionProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  public static LocationApiModule_ProvidesGooglePlacesServiceClient$location_api_releaseFactory create(Provider<GooglePlacesService> serviceProvider, Provider<DynamicConfig> configProvider, Provider<GooglePlacesSession> sessionProvider) {
    return new LocationApiModule_ProvidesGooglePlacesServiceClient$location_api_releaseFactory(serviceProvider, configProvider, sessionProvider);
  }

  /**
   * Same null rule as the other factories: a null from the module method throws with the message
   * below. Arguments follow the module method's parameter order, and get() resolves them left to
   * right.
   */
  public static GooglePlacesServiceClient providesGooglePlacesServiceClient$location_api_release(
      GooglePlacesService service, DynamicConfig config, GooglePlacesSession session) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGooglePlacesServiceClient$location_api_release(service, config, session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GooglePlacesServiceClient get() {
    return providesGooglePlacesServiceClient$location_api_release(serviceProvider.get(), configProvider.get(), sessionProvider.get());
  }
}
