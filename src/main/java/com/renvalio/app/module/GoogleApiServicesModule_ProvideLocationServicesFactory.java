/*
 * Dagger factory for LocationServices: get() takes a GoogleApiClient from its provider and passes
 * it, with the stored module, to the static provideLocationServices, which calls
 * GoogleApiServicesModule.provideLocationServices and rejects null.
 */
package com.renvalio.app.module;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.app.mvp.model.LocationServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GoogleApiServicesModule.provideLocationServices. The activity graph wraps it
 * in a DoubleCheck, which keeps one LocationServices per activity.
 */
public final class GoogleApiServicesModule_ProvideLocationServicesFactory implements Factory<LocationServices> {
  private final GoogleApiServicesModule module;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  public GoogleApiServicesModule_ProvideLocationServicesFactory(GoogleApiServicesModule module,
      Provider<GoogleApiClient> googleApiClientProvider) {
    this.module = module;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  @Override
  public LocationServices get() {
    // A GoogleApiClient is requested on each get(); under the DoubleCheck wrapping, get() itself
    // runs only on the first request.
    return provideLocationServices(module, googleApiClientProvider.get());
  }

  public static GoogleApiServicesModule_ProvideLocationServicesFactory create(
      GoogleApiServicesModule module, Provider<GoogleApiClient> googleApiClientProvider) {
    return new GoogleApiServicesModule_ProvideLocationServicesFactory(module, googleApiClientProvider);
  }

  public static LocationServices provideLocationServices(GoogleApiServicesModule instance,
      GoogleApiClient googleApiClient) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // no null LocationServices is injected.
    return Preconditions.checkNotNull(instance.provideLocationServices(googleApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
