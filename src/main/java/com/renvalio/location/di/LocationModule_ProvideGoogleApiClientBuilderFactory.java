/*
 * Factory for the nullable GoogleApiClient.Builder. Each get() resolves the Activity and the
 * @PlayServicesApi bundle set from their providers and passes both to
 * LocationModule.provideGoogleApiClientBuilder.
 */
package com.renvalio.location.di;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.utilities.api.google.GoogleApiBundle;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class LocationModule_ProvideGoogleApiClientBuilderFactory implements Factory<GoogleApiClient.Builder> {
  private final Provider<Activity> activityProvider;

  private final Provider<Set<GoogleApiBundle>> systemsProvider;

  public LocationModule_ProvideGoogleApiClientBuilderFactory(Provider<Activity> activityProvider, Provider<Set<GoogleApiBundle>> systemsProvider) {
    this.activityProvider = activityProvider;
    this.systemsProvider = systemsProvider;
  }

  @Override
  @Nullable
  public GoogleApiClient.Builder get() {
    return provideGoogleApiClientBuilder(activityProvider.get(), systemsProvider.get());
  }

  public static LocationModule_ProvideGoogleApiClientBuilderFactory create(Provider<Activity> activityProvider, Provider<Set<GoogleApiBundle>> systemsProvider) {
    return new LocationModule_ProvideGoogleApiClientBuilderFactory(activityProvider, systemsProvider);
  }

  @Nullable
  public static GoogleApiClient.Builder provideGoogleApiClientBuilder(Activity activity, Set<GoogleApiBundle> systems) {
    return LocationModule.provideGoogleApiClientBuilder(activity, systems);
  }
}
